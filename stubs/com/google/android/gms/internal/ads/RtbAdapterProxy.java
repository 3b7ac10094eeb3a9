// Stands in for the Google Mobile Ads SDK's binder proxy of a remote RTB adapter.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class RtbAdapterProxy extends BaseBinderProxy implements IRtbAdapter {
    public RtbAdapterProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.mediation.client.rtb.IRtbAdapter", 0);
    }
}
