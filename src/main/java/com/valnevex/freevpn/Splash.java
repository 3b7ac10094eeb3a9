/*
 * Launch screen that, in onCreate, applies a saved language, turns on analytics and crash-report
 * collection, starts loading the ad config with the splash interstitial id, and after two seconds
 * posts a task carrying the language code. The analytics and crashlytics fields must be set before
 * onCreate reads them, or it throws. generatedComponent builds the component manager lazily, once,
 * with double-checked locking.
 */
package com.valnevex.freevpn;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import app.ads.ConfigLoadTask;

import base.ActivityRunnable;
import androidx.appcompat.app.AppCompatActivity;
import base.ContextAvailableListener;

import util.LocaleHelper;
import com.google.android.gms.internal.measurement.MeasurementCore;
import com.google.android.gms.internal.measurement.SetCollectionEnabledTask;

import config.ConfigCallback;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import firebasecore.DataCollectionSettings;

import dagger.hilt.internal.GeneratedComponentManager;

import intrinsics.Intrinsics;

import sdk.DataCollector;

import tasks.SessionRecorder;

import app.analytics.FirebaseAnalyticsLogger;
import app.analytics.CrashlyticsLogger;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class Splash extends AppCompatActivity implements GeneratedComponentManager {
    public static final int STABILITY;
    public FirebaseAnalyticsLogger analytics;
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public CrashlyticsLogger crashlytics;
    public boolean injected = false;

    static {
        STABILITY = 0;
    }

    public Splash() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 4));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models can be supplied from the Hilt component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The field is volatile, so a thread that sees it non-null sees a fully built manager, and
        // the lock lets only one thread create it.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String languageCode = getSharedPreferences("sharedPref", 0).getString("APP_LANGUAGE_CODE_KEY", "");
        // An empty code means none was saved, so the system locale is kept.
        if (!Intrinsics.areEqual(languageCode, "")) {
            LocaleHelper.setLocale(this, languageCode);
        }
        setContentView(R.layout.activity_splash);
        // 512 is WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, which lets the window extend
        // past the screen bounds.
        getWindow().setFlags(512, 512);
        FirebaseAnalyticsLogger analyticsWrapper = this.analytics;
        if (analyticsWrapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
        Boolean isEnabled = Boolean.TRUE;
        MeasurementCore core = analyticsWrapper.firebaseAnalytics.measurementCore;
        core.getClass();
        // Analytics collection is switched on through a task submitted to the measurement core.
        core.submit(new SetCollectionEnabledTask(core, isEnabled, 0));
        CrashlyticsLogger crashlyticsWrapper = this.crashlytics;
        if (crashlyticsWrapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("crashlytics");
            throw null;
        }
        DataCollector dataCollector = crashlyticsWrapper.core.controller.collector;
        // isEnabled is always TRUE here, so every null check takes its non-null branch: the cached
        // value becomes TRUE and the preference key is written as true rather than removed.
        synchronized (dataCollector) {
            if (isEnabled != null) {
                dataCollector.enabled = false;
            }
            Boolean resolvedValue;
            if (isEnabled != null) {
                resolvedValue = isEnabled;
            } else {
                DataCollectionSettings settings = (DataCollectionSettings) dataCollector.settings;
                settings.ensureActive();
                resolvedValue = dataCollector.readManifestValue(settings.applicationContext);
            }
            dataCollector.cachedValue = resolvedValue;
            SharedPreferences.Editor edit = ((SharedPreferences) dataCollector.prefs).edit();
            if (isEnabled != null) {
                edit.putBoolean("firebase_crashlytics_collection_enabled", true);
            } else {
                edit.remove("firebase_crashlytics_collection_enabled");
            }
            edit.apply();
            // Under the inner lock, auto-collection is brought in line with the new setting.
            // Turning it on calls setUserId(null) on the current recorder; turning it off replaces
            // the recorder with a new one.
            synchronized (dataCollector.lock) {
                if (dataCollector.isAutoCollectionEnabled()) {
                    if (!dataCollector.autoCollect) {
                        ((SessionRecorder) dataCollector.dataPolicy).setUserId(null);
                        dataCollector.autoCollect = true;
                    }
                } else if (dataCollector.autoCollect) {
                    dataCollector.dataPolicy = new SessionRecorder();
                    dataCollector.autoCollect = false;
                }
            }
        }
        String bannerId = getResources().getString(R.string.bnr_admob);
        String nativeId = getResources().getString(R.string.native_home);
        String interstitialId = getResources().getString(R.string.splash_interstitial_admob);
        String appOpenId = getResources().getString(R.string.app_open_admob);
        String[] adUnitIds = {bannerId, nativeId, interstitialId, appOpenId};
        ConfigCallback configCallback = new ConfigCallback(3);
        ConfigLoadTask configLoadTask = new ConfigLoadTask(this, adUnitIds, configCallback);
        configLoadTask.execute(new Void[0]);
        // After 2000 ms on the main thread, ActivityRunnable runs with this activity and the
        // language code.
        new Handler(Looper.getMainLooper()).postDelayed(new ActivityRunnable(this, 13, languageCode), 2000L);
    }
}
