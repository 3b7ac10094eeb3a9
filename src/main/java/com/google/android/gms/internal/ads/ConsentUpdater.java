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
 * The consent updater and form host: d runs the update, c posts its results to the main thread,
 * f answers it, g shows the form and h stores the status.
 */
public final class ConsentUpdater {
    public final Application a;
    public final SettingsStore b;
    public final Handler c;
    public final BackgroundExecutor d;
    public final Config e;
    public final ConsentInfo f;
    public final ConsentForm g;
    public final LocalStorage h;

    public ConsentUpdater(Application a, SettingsStore b, Handler c, BackgroundExecutor d, Config e, ConsentInfo f, ConsentForm g, LocalStorage h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
