package app.ads;

import android.app.Application;

import adsclient.AdsSdk;

public abstract class AdsApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs once per process before any activity starts, so the ads SDK is initialized before
        // any ad is requested.
        AdsSdk.getInstance().initialize(this, new InitListener());
    }
}
