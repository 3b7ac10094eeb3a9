package app.ads;

import adload.AdLoadListener;

import adsapi.LoadError;

import com.google.android.gms.internal.ads.LoadedFullscreenAd;

import vocsy.ads.AppOpenManager;

public final class AppOpenLoadCallback extends AdLoadListener {

    // Receives the loaded app open ad
    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onLoaded(Object ad) {
        // The cast requires the loaded ad to be a LoadedFullscreenAd. A failed load leaves the manager's
        // previous appOpenAd as it was.
        LoadedFullscreenAd openAdWrapper = (LoadedFullscreenAd) ad;
        manager.appOpenAd = openAdWrapper;
    }

    @Override
    public void onFailedToLoad(LoadError adError) {
        // Load failures are ignored
    }
}
