// Stand-in for the measurement SDK's Gservices observer (measurement is not served).
package com.google.android.gms.internal.measurement;

import android.database.ContentObserver;

public class GservicesObserver extends ContentObserver {

    // The int only tells which observer the build made; there is one kind here.
    public GservicesObserver(int kind) {
        super(null);
    }

    @Override
    public void onChange(boolean selfChange) {
        GservicesCache.invalidated.set(true);
    }
}
