// Stands in for the Google Mobile Ads SDK's native-ad-loaded listener.
package sdk;

public interface OnNativeAdLoadedListener {
    void onNativeAdLoaded(NativeAd ad);
}
