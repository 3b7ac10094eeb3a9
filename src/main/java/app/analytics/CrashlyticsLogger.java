package app.analytics;

/**
 * Holds the app's crash-collection instance.
 */
public final class CrashlyticsLogger {
    public final h7.d_2 core;

    public CrashlyticsLogger(h7.d_2 core) {
        this.core = core;
    }
}
