// Stands in for the vocsy ads helper library's app-open ad manager: fetches an app-open ad and shows it
// when the app comes back to the foreground.
package vocsy.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import adloader.AdLoadRequest;
import adsclient.CallbackAdapter;

import app.ads.AdCallback;
import app.ads.AdConfig;
import app.ads.AppOpenLoadCallback;

import base.AdOptions;

import com.google.android.gms.internal.ads.LoadedFullscreenAd;

import interstitial.FullscreenAd;

public final class AppOpenManager implements Application.ActivityLifecycleCallbacks {

    public static boolean isShowingAd;

    public final Application app;
    public Object appOpenAd;
    public Activity currentActivity;
    public int startedActivities;

    public AppOpenManager(Application app) {
        this.app = app;
        app.registerActivityLifecycleCallbacks(this);
    }

    public void fetchAd() {
        if (isAdAvailable()) {
            return;
        }
        FullscreenAd.load(app, AdConfig.extraAdId, new AdLoadRequest(new AdOptions(28)), new AppOpenLoadCallback(this));
    }

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    public void showAdIfAvailable() {
        if (!isShowingAd && isAdAvailable() && currentActivity != null) {
            LoadedFullscreenAd ad = (LoadedFullscreenAd) appOpenAd;
            try {
                ad.adService.setContentCallback(new CallbackAdapter(new AdCallback(0, this)));
            } catch (android.os.RemoteException e) {
                return;
            }
            ad.show(currentActivity);
        } else {
            fetchAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        startedActivities++;
        // Coming back to the foreground: no other activity of the app was started. A later start
        // fetches again while no ad is held (the first fetch may run before the unit id is set).
        if (startedActivities == 1) {
            showAdIfAvailable();
        } else {
            fetchAd();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
