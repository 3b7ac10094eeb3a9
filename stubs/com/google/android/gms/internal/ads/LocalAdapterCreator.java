// Stands in for the Google Mobile Ads SDK's local adapter creator: no mediation adapters exist, so every
// query answers "none".
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class LocalAdapterCreator implements IAdapterCreator {

    public LocalAdapterCreator() {
    }

    @Override
    public IMediationAdapter getMediationAdapter(String className) {
        return null;
    }

    @Override
    public IRtbAdapter getRtbAdapter(String className) {
        return null;
    }

    @Override
    public boolean H(String className) {
        return false;
    }

    @Override
    public boolean L(String className) {
        return false;
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
