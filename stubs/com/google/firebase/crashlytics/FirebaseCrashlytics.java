// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which is not
// served: one process-wide instance whose controller holds the data-collection switch.
package com.google.firebase.crashlytics;

import android.content.Context;

import sdk.CrashlyticsController;
import sdk.DataCollector;

public final class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    public final CrashlyticsController controller;

    private FirebaseCrashlytics(CrashlyticsController controller) {
        this.controller = controller;
    }

    public static synchronized FirebaseCrashlytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseCrashlytics(new CrashlyticsController(new DataCollector(context.getApplicationContext())));
        }
        return instance;
    }
}
