// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which is not served:
// one process-wide instance holding the measurement core the app's code drives.
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.MeasurementCore;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final MeasurementCore measurementCore = new MeasurementCore();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
