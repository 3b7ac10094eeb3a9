// Stands in for the Google Mobile Ads SDK's native ad: a plain placeholder with neutral assets.
package sdk;

import android.graphics.drawable.Drawable;

public final class NativeAd {

    public final String adUnitId;
    private boolean destroyed;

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

    public String getAdvertiser() {
        return null;
    }

    public Drawable getIcon() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
    }
}
