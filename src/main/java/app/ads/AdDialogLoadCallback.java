package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.RemoteException;
import android.widget.Toast;

import adload.AdLoadListener;

import adsapi.LoadError;

import adsclient.AdService;
import adsclient.CallbackAdapter;

import logging.AdLog;

import com.google.android.gms.internal.ads.LoadedFullscreenAd;

import interstitial.FullscreenAd;

public final class AdDialogLoadCallback extends AdLoadListener {

    // The Load callback for the interstitial ad that will get called
    public final DynamicHolder holder;
    public final Activity activity;

    public AdDialogLoadCallback(DynamicHolder holder, Activity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onLoaded(Object ad) {
        FullscreenAd mInterstitialAd = (FullscreenAd) ad;

        // Set a content callback that continues to the listener once the interstitial ad is gone
        AdCallback adCallback = new AdCallback(1, this);
        LoadedFullscreenAd interstitialImpl = (LoadedFullscreenAd) mInterstitialAd;
        try {
            // The content callback is registered before show(), so the dismissal of this ad is
            // reported.
            AdService service = interstitialImpl.adService;
            if (service != null) {
                service.setContentCallback(new CallbackAdapter(adCallback));
            }
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }

        // holder.secondary is the loading dialog from showLoadingDialogAd. It is closed before the
        // ad covers the screen.
        if (holder.secondary != null && ((Dialog) holder.secondary).isShowing()) {
            ((Dialog) holder.secondary).cancel();
        }

        mInterstitialAd.show(activity); // Show Interstitial Ad
    }

    @Override
    public void onFailedToLoad(LoadError error) {
        // Callback method for when the interstitial ad fails to load

        String lol = (String) error.message;
        Toast.makeText(activity, lol, Toast.LENGTH_SHORT).show();
        if (holder.secondary != null && ((Dialog) holder.secondary).isShowing()) {
            ((Dialog) holder.secondary).cancel();
        }

        // failed to load ad, so just move on
        AdFlowListener listdenerCallback = (AdFlowListener) holder.primary;
        listdenerCallback.onAdFinished();
    }
}
