package com.google.android.gms.internal.ads;

import android.app.Application;
import android.os.Handler;

import app.consent.BackgroundExecutor;
import app.consent.Config;
import app.consent.ConsentForm;
import app.consent.LocalStorage;
import app.consent.SettingsStore;

import shared.ConsentInfo;

/**
 * The consent updater and form host: backgroundExecutor runs the update, mainHandler posts its
 * results to the main thread, consentInfo answers it, consentForm shows the form and localStorage
 * stores the status.
 */
public final class ConsentUpdater {
    public final Application application;
    public final SettingsStore settingsStore;
    public final Handler mainHandler;
    public final BackgroundExecutor backgroundExecutor;
    public final Config config;
    public final ConsentInfo consentInfo;
    public final ConsentForm consentForm;
    public final LocalStorage localStorage;

    public ConsentUpdater(Application application, SettingsStore settingsStore, Handler mainHandler, BackgroundExecutor backgroundExecutor, Config config, ConsentInfo consentInfo, ConsentForm consentForm, LocalStorage localStorage) {
        this.application = application;
        this.settingsStore = settingsStore;
        this.mainHandler = mainHandler;
        this.backgroundExecutor = backgroundExecutor;
        this.config = config;
        this.consentInfo = consentInfo;
        this.consentForm = consentForm;
        this.localStorage = localStorage;
    }
}
