// Stands in for the Google Mobile Ads SDK's native ad: a plain placeholder with neutral assets.
package sdk;

import android.graphics.drawable.Drawable;

public final class NativeAd {

    public final String adUnitId;

    public NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getHeadline() {
        return "Ad";
    }

    public String getBody() {
        return "Sponsored content";
    }

    public String getCallToAction() {
        return "Open";
    }

    public Drawable getIcon() {
        return null;
    }

    public void destroy() {
        // A placeholder holds nothing to release.
    }
}
