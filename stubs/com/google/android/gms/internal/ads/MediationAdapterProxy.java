// Stands in for the Google Mobile Ads SDK's binder proxy of a remote mediation adapter.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class MediationAdapterProxy extends BaseBinderProxy implements IMediationAdapter {
    public MediationAdapterProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapter", 0);
    }
}
