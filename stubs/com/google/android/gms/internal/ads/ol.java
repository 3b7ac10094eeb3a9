// Stands in for the Google Mobile Ads SDK's binder proxy of a remote mediation adapter.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class ol extends ha_2 implements pl {
    public ol(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapter", 0);
    }
}
