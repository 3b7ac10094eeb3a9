/*
 * The concrete AnalyticsLogger; it keeps the FirebaseAnalytics instance it is built with in a
 * final field for callers to use directly.
 */
package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Holds the app's FirebaseAnalytics instance.
 */
public final class FirebaseAnalyticsLogger implements AnalyticsLogger {
    public final FirebaseAnalytics firebaseAnalytics;

    public FirebaseAnalyticsLogger(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }
}
