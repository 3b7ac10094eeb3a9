// Stands in for the Google Mobile Ads SDK's binder proxy of a remote RTB adapter.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class sm extends ha_2 implements tm {
    public sm(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.mediation.client.rtb.IRtbAdapter", 0);
    }
}
