package app.ads;

import android.app.Application;

import adsclient.AdsSdk;

import vocsy.ads.AppOpenManager;

public abstract class AdsApplication extends Application {

    // Shows an app-open ad when the app comes back to the foreground.
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs once per process before any activity starts, so the ads SDK is initialized before
        // any ad is requested.
        AdsSdk.getInstance().initialize(this, new InitListener());
        appOpenManager = new AppOpenManager(this);
    }
}
