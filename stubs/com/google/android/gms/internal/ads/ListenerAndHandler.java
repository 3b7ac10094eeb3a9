// Stands in for the Google Mobile Ads SDK's registered media event listener with the handler its events are delivered on.
package com.google.android.gms.internal.ads;

import android.os.Handler;

public final class ListenerAndHandler {
    public final Handler handler;
    public final Object listener;

    public ListenerAndHandler(Handler handler, Object listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
