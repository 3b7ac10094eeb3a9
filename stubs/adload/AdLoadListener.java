// Stands in for the Google Mobile Ads SDK's load callback of full-screen ads (interstitial, app open).
package adload;

import adsapi.LoadError;

public abstract class AdLoadListener {

    public void onLoaded(Object ad) {
    }

    public void onFailedToLoad(LoadError error) {
    }
}
