// Stands in for the Google Mobile Ads SDK's listener wrapper; kind 1 wraps a native-ad-loaded listener.
package com.google.android.gms.internal.ads;

import sdk.NativeAd;
import sdk.OnNativeAdLoadedListener;

public final class ListenerWrapper {

    public final int kind;
    public final Object listener;

    public ListenerWrapper(int kind, Object listener) {
        this.kind = kind;
        this.listener = listener;
    }

    public void onNativeAdLoaded(NativeAd ad) {
        if (kind == 1) {
            ((OnNativeAdLoadedListener) listener).onNativeAdLoaded(ad);
        }
    }
}
