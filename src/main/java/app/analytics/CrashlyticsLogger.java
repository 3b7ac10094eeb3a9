/*
 * Keeps the crash-collection instance it is given in a final field for callers to use.
 */
package app.analytics;

/**
 * Holds the app's crash-collection instance.
 */
public final class CrashlyticsLogger {
    public final com.google.firebase.crashlytics.FirebaseCrashlytics core;

    public CrashlyticsLogger(com.google.firebase.crashlytics.FirebaseCrashlytics core) {
        this.core = core;
    }
}
