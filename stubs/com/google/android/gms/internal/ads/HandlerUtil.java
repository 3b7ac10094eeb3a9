// Stands in for the Google Mobile Ads SDK's handler utility: run a task on a handler's thread.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

public final class HandlerUtil {

    /** Runs r now when already on the handler's thread, else posts it; false when that thread is gone. */
    public static boolean runOnHandlerThread(Handler handler, Runnable r) {
        Looper looper = handler.getLooper();
        if (!looper.getThread().isAlive()) {
            return false;
        }
        if (looper == Looper.myLooper()) {
            r.run();
            return true;
        }
        return handler.post(r);
    }
}
