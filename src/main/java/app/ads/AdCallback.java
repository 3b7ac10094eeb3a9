/*
 * Reacts to full-screen ad content events for two owners, picked by kind. Kind 0 drives the
 * app-open manager, and any other kind sends dismissal or show failure to the AdFlowListener in
 * the interstitial callback's holder.
 */
package app.ads;

import fullscreen.ContentCallback;

import vocsy.ads.AppOpenManager;

public final class AdCallback extends ContentCallback {

    // kind 0: target is the AppOpenManager; otherwise the interstitial's AdDialogLoadCallback
    public final int kind;
    public final Object target;

    public AdCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDismissed() {
        switch (kind) {
            case 0:
                AppOpenManager manager = (AppOpenManager) target;
                manager.appOpenAd = null;
                manager.isShowingAd = false;
                // appOpenAd is cleared and isShowingAd reset before fetchAd starts a new load, so
                // a dismissed ad is not shown again.
                manager.fetchAd();
            break;
            default:
                AdDialogLoadCallback callback = (AdDialogLoadCallback) target;
                DynamicHolder holder = callback.holder;
                // showLoadingDialogAd stores the AdFlowListener in holder.primary before the load
                // starts, so this cast matches it.
                AdFlowListener listdenerCallback = (AdFlowListener) holder.primary;
                listdenerCallback.onAdFinished();
            break;
        }
    }

    @Override
    public void onFailedToShow() {
        switch (kind) {
            case 0:
            // Kind 0 ignores show failures, so appOpenAd and isShowingAd keep their values.
            break;
            default:
                AdDialogLoadCallback callback = (AdDialogLoadCallback) target;
                DynamicHolder holder = callback.holder;
                AdFlowListener listdenerCallback = (AdFlowListener) holder.primary;
                listdenerCallback.onAdFinished();
            break;
        }
    }

    @Override
    public void onShowed() {
        switch (kind) {
            case 0:
                AppOpenManager.isShowingAd = true;
            break;
            default:
            break;
        }
    }
}
