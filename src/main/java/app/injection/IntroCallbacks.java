/*
 * Ad-flow listener bound to one Intro screen. When the ad flow ends, onAdFinished records an
 * onboarding_complete event through the injected logger's measurement core. It then stores
 * introShown as true in the MyIpInformation preferences and moves on to MainActivity.
 * loadAdsIfConsented starts the ads SDK only after consent is recorded. Both methods read Intro
 * fields that must be set before they run.
 */
package app.injection;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.ads.AdFlowListener;
import app.analytics.AnalyticsLogger;
import app.analytics.FirebaseAnalyticsLogger;
import consent.ConsentManager;

import com.valnevex.freevpn.Intro;
import com.valnevex.freevpn.MainActivity;
import com.google.android.gms.internal.measurement.MeasurementCore;
import com.google.android.gms.internal.measurement.LogEventTask;

import intrinsics.Intrinsics;

import adsclient.AdsSdk;

import app.consent.ConsentStatusStore;

public final class IntroCallbacks implements AdFlowListener {
    public final Intro intro;

    public IntroCallbacks(Intro intro) {
        this.intro = intro;
    }

    @Override
    public final void onAdFinished() {
        int lambdaExceedsEncodedUrlLimit = Intro.defaultPageIndex;
        Intro intro = this.intro;
        Intrinsics.checkNotNullParameter("this$0", intro);
        AnalyticsLogger analytics = intro.analytics;
        // Navigation happens only when analytics was injected. Otherwise Intrinsics.throwUninitializedPropertyAccessException is called, and
        // the trailing throw null runs only if that call returns.
        if (analytics != null) {
            // The cast requires the injected logger to be a FirebaseAnalyticsLogger, which is what
            // SwitchingProvider id 0 builds.
            FirebaseAnalyticsLogger analyticsLogger = (FirebaseAnalyticsLogger) analytics;
            Bundle bundle = new Bundle();
            bundle.putString("content_type", "log_type");
            bundle.putString("msg", "1");
            MeasurementCore measurement = analyticsLogger.firebaseAnalytics.measurementCore;
            measurement.getClass();
            measurement.submit(new LogEventTask(measurement, null, "onboarding_complete", bundle, false));
            // Mode 0 is Context.MODE_PRIVATE; apply updates the in-memory preferences at once and
            // writes to disk in the background.
            SharedPreferences.Editor edit = intro.getSharedPreferences("MyIpInformation", 0).edit();
            edit.putBoolean("introShown", true);
            edit.apply();
            // Intro finishes after starting MainActivity, so Back does not return to onboarding.
            intro.startActivity(new Intent(intro, MainActivity.class));
            intro.finish();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
    }

    public final void loadAdsIfConsented() {
        int lambdaExceedsEncodedUrlLimit = Intro.defaultPageIndex;
        Intro intro = this.intro;
        Intrinsics.checkNotNullParameter("this$0", intro);
        ConsentManager googleMobileAdsConsentManager = intro.consentManager;
        if (googleMobileAdsConsentManager != null) {
            // Ads start only when the consent store's isConsentGiven() is true, and getAndSet limits the start
            // to once per Intro across repeated calls.
            if (((ConsentStatusStore) googleMobileAdsConsentManager.statusStore).isConsentGiven() && !intro.adInitStarted.getAndSet(true)) {
                AdsSdk.getInstance().initialize(intro, null);
                return;
            }
            return;
        }
        // Reached when Intro's consentManager was never set.
        Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
        throw null;
    }
}
