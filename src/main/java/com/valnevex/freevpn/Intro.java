/*
 * Onboarding activity. In onCreate it first hands four ad unit ids to a ConfigLoadTask, then takes
 * the shared ConsentManager, creating it on first use, and queues a consent information update on
 * the updater's background executor. If consent is already recorded as given, the ads SDK is
 * started at most once, guarded by adInitStarted. Finally it links a ViewPager of onboarding pages
 * to a scrolling indicator and connects a skip button. The consent callbacks are given this
 * activity, so the queued update reports back after onCreate has returned.
 */
package com.valnevex.freevpn;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import consentui.ConsentInfoUpdateCallback;
import androidx.viewpager.widget.ViewPager;

import app.ads.DynamicHolder;

import callbacks.CallbackListener;

import com.google.android.gms.internal.ads.ConsentUpdater;

import config.ConfigCallback;

import consent.ConsentManager;

import builders.DebugSettingsBuilder;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import consentui.ConsentInfoUpdateTask;

import ru.tinkoff.scrollingpagerindicator.ViewPagerAttacher;

import intrinsics.Intrinsics;

import adsclient.AdsSdk;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import app.consent.ConsentStatusStore;

import app.ads.ConfigLoadTask;

import app.analytics.AnalyticsLogger;

import app.injection.ClickHandler;
import app.injection.InjectedActivity;
import app.injection.IntroCallbacks;
import app.injection.OnboardingPagerAdapter;

import request.RequestParameters;

/**
 * Onboarding screen.
 * Requests consent information, starts the ads SDK once ads may be requested, and displays onboarding pages.
 */
public final class Intro extends InjectedActivity {

    /**
     * Assigned in onCreate from the process-wide ConsentManager.instance.
     */
    public ConsentManager consentManager;

    public DynamicHolder adHelper;

    public AnalyticsLogger analytics;

    /**
     * Check-and-set in one atomic step, so at most one caller sees false and starts the ads SDK,
     * even when calls come from different threads.
     */
    public final AtomicBoolean adInitStarted = new AtomicBoolean(false);

    public Intro() {
        super(1);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        // Hand the ad unit ids to the loader task.
        String[] adIds = {
                getResources().getString(R.string.bnr_admob),
                getResources().getString(R.string.native_home),
                getResources().getString(R.string.onboard_interstitial_admob),
                getResources().getString(R.string.app_open_admob)
        };
        // The ids are passed in array order: banner, home native, onboarding interstitial, app
        // open.
        new ConfigLoadTask(this, adIds, new ConfigCallback(1)).execute();

        Context applicationContext = getApplicationContext();
        // Reuses the shared instance when it exists. Otherwise it is created once with the
        // application context, not the activity, so the stored singleton does not keep this
        // activity alive.
        ConsentManager consentManager = ConsentManager.instance;
        if (consentManager == null) {
            consentManager = new ConsentManager(applicationContext);
            ConsentManager.instance = consentManager;
        }

        Intrinsics.checkNotNullExpressionValue("getInstance(...)", consentManager);
        this.consentManager = consentManager;

        // Request a consent information update.
        final Intro  onConsentUpdate = this;

        IntroCallbacks consentCallbacks = new IntroCallbacks(onConsentUpdate);

        // Debug settings are built with this activity, wrapped into request parameters, and then
        // copied into the final RequestParameters passed to the update task.
        DebugSettingsBuilder consentRequestBuilder = new DebugSettingsBuilder(this);
        consentRequestBuilder.geography = 1;
        debug.DebugSettings consentParams = consentRequestBuilder.build();
        RequestParameters requestConfig = new RequestParameters();
        requestConfig.debugSettings = consentParams;
        RequestParameters request = new RequestParameters(requestConfig);

        ConsentStatusStore consentStatusStore = (ConsentStatusStore) consentManager.statusStore;

        // Both callbacks wrap the same IntroCallbacks, so either outcome of the update is handled
        // in one place.
        ConsentInfoUpdateCallback consentInfoUpdateCallback = new ConsentInfoUpdateCallback(onConsentUpdate, 5, consentCallbacks);
        CallbackListener consentFormCallback = new CallbackListener(18, consentCallbacks);

        // consentReady is written under the lock object and is set before the update request is handed to the
        // executor.
        synchronized (consentStatusStore.lock) {
            // Set before the task is queued, so the flag is already true when the background
            // update starts.
            consentStatusStore.consentReady = true;
        }


        // The update runs on the updater's background executor, so onCreate continues without
        // waiting for the result.
        ConsentUpdater updater = consentStatusStore.updater;
        ((Executor) updater.backgroundExecutor).execute(new ConsentInfoUpdateTask(updater, onConsentUpdate, request, consentInfoUpdateCallback, consentFormCallback, 3));

        ConsentManager currentConsentManager = this.consentManager;
        if (currentConsentManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
            throw null;
        }
        // Re-reads the store through the field that was assigned above.
        ConsentStatusStore currentStatusStore = (ConsentStatusStore) currentConsentManager.statusStore;
        // The update was only queued above, so isConsentGiven() may still report the status stored earlier;
        // getAndSet(true) lets only the first caller through, so this activity starts the ads SDK
        // at most once.
        if (currentStatusStore.isConsentGiven() && !adInitStarted.getAndSet(true)) {
            AdsSdk.getInstance().initialize(onConsentUpdate, null);
        }

        ViewPager pager = (ViewPager) findViewById(R.id.view_pager);
        ScrollingPagerIndicator indicator = (ScrollingPagerIndicator) findViewById(R.id.indicator);
        // The adapter is set before the indicator is attached, because attaching reads the pager's
        // adapter to size the indicator.
        pager.setAdapter(new OnboardingPagerAdapter(this));
        // Throws NullPointerException here if the indicator view was not found, before
        // attachToPager uses it.
        indicator.getClass();
        indicator.attachToPager(pager, new ViewPagerAttacher());
        // The skip view is cast to TextView and given a ClickHandler built with this activity.
        View skipView = findViewById(R.id.tvSkip);
        Intrinsics.checkNotNullExpressionValue("findViewById(...)", skipView);
        ((TextView) skipView).setOnClickListener(new ClickHandler(0, this));
    }

    public static final int defaultPageIndex = 0;

}
