// Stands in for the Google Mobile Ads SDK's start-up singleton (MobileAds initialize), which is not served.
package adsclient;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AdsSdk {

    public interface OnInitComplete {
        void onInitComplete();
    }

    private static AdsSdk instance;

    private int initializeCalls;

    public static synchronized AdsSdk getInstance() {
        if (instance == null) {
            instance = new AdsSdk();
        }
        return instance;
    }

    /**
     * Counts the call and posts the listener but starts nothing, unlike MobileAds.initialize.
     */
    public void initialize(Context ctx, final OnInitComplete listener) {
        synchronized (this) {
            initializeCalls++;
        }
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onInitComplete);
        }
    }

    public synchronized int getInitializeCalls() {
        return initializeCalls;
    }
}
