package app.ads;

import android.util.Log;

import adsclient.AdsSdk;

/**
 * Told when the ads SDK started at app start has finished initializing.
 */
public final class InitListener implements AdsSdk.OnInitComplete {

    public InitListener() {
    }

    @Override
    public void onInitComplete() {
        Log.i("Ads", "Ads SDK initialized");
    }
}
