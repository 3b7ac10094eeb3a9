// Stands in for the Google Mobile Ads SDK's registered media event listener with the handler its events are delivered on.
package com.google.android.gms.internal.ads;

import android.os.Handler;

public final class ListenerAndHandler {
    public final Handler a;
    public final Object b;

    public ListenerAndHandler(Handler a, Object listener) {
        this.a = a;
        this.b = listener;
    }
}
