package callbacks;

import android.app.Activity;
import android.util.Log;

import app.injection.IntroCallbacks;

import com.valnevex.freevpn.R;
import com.valnevex.freevpn.nativeview.TemplateView;

import consentui.FormError;

import sdk.NativeAd;
import sdk.OnNativeAdLoadedListener;

/**
 * Kind 2: the language screen's native ad listener. Kind 18: the consent update's failure listener.
 */
public final class CallbackListener implements OnNativeAdLoadedListener {

    public final int kind;
    public final Object target;

    public CallbackListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        TemplateView adView = (TemplateView) ((Activity) target).findViewById(R.id.langBannerAd);
        adView.setNativeAd(ad);
    }

    /**
     * A failed update still lets ads start when an earlier run stored consent.
     */
    public void onConsentInfoUpdateFailure(FormError error) {
        Log.w("Consent", error.message);
        ((IntroCallbacks) target).loadAdsIfConsented();
    }
}
