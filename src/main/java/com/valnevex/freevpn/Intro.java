package com.valnevex.freevpn;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.f_2;
import androidx.viewpager.widget.ViewPager;

import ads.AdHelper;

import callbacks.CallbackListener;

import com.google.android.gms.internal.ads.ue;

import config.ConfigListener;

import consent.ConsentManager;

import g5.k_2;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import k0.l1_2;

import ru.tinkoff.scrollingpagerindicator.ViewPagerAttacher;

import intrinsics.Intrinsics;

import r4.j2_2;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import app.consent.u0_2;

import app.ads.ConfigLoadTask;

import app.injection.ClickHandler;
import app.injection.InjectedActivity;
import app.injection.IntroCallbacks;
import app.injection.OnboardingPagerAdapter;

import w6.b_2;

/**
 * Onboarding screen.
 * Requests consent information, starts the ads SDK once ads may be requested, and displays onboarding pages.
 */
public final class Intro extends InjectedActivity {

    public ConsentManager consentManager;

    public AdHelper adHelper;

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
        // Ad config loading starts before consent is requested and does not wait for the consent
        // result.
        new ConfigLoadTask(this, adIds, new ConfigListener(1)).execute();

        Context applicationContext = getApplicationContext();
        // The shared instance is created by whichever caller gets here first, using the
        // application context so it does not hold this activity.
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

        k_2 consentRequestBuilder = new k_2(this);
        consentRequestBuilder.d = 1;
        c0.f_2 consentParams = consentRequestBuilder.a();
        b_2 requestConfig = new b_2();
        requestConfig.c = consentParams;
        b_2 request = new b_2(requestConfig);

        u0_2 consentStatusStore = (u0_2) consentManager.statusStore;

        f_2 consentInfoUpdateCallback = new f_2(onConsentUpdate, 5, consentCallbacks);
        CallbackListener consentFormCallback = new CallbackListener(18, consentCallbacks);

        // d is written under the lock c and is set before the update request is handed to the
        // executor.
        synchronized (consentStatusStore.c) {
            consentStatusStore.d = true;
        }


        ue form = consentStatusStore.b;
        ((Executor) form.d).execute(new l1_2(form, onConsentUpdate, request, consentInfoUpdateCallback, consentFormCallback, 3));

        ConsentManager consentManager2 = this.consentManager;
        if (consentManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
            throw null;
        }
        u0_2 consentStatusStore2 = (u0_2) consentManager2.statusStore;
        // The update was only queued above, so a() may still report the status stored earlier;
        // getAndSet(true) lets only the first caller through, so this activity starts the ads SDK
        // at most once.
        if (consentStatusStore2.a() && !adInitStarted.getAndSet(true)) {
            j2_2.e().f(onConsentUpdate, null);
        }

        ViewPager pager = (ViewPager) findViewById(R.id.view_pager);
        ScrollingPagerIndicator indicator = (ScrollingPagerIndicator) findViewById(R.id.indicator);
        pager.setAdapter(new OnboardingPagerAdapter(this));
        // getClass() throws NullPointerException if the indicator view is missing, before
        // attachToPager is called.
        indicator.getClass();
        indicator.attachToPager(pager, new ViewPagerAttacher());
        View skipView = findViewById(R.id.tvSkip);
        Intrinsics.checkNotNullExpressionValue("findViewById(...)", skipView);
        ((TextView) skipView).setOnClickListener(new ClickHandler(0, this));
    }

    public static final int defaultPageIndex = 0;

}
