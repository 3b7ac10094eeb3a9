package app.analytics;

/**
 * The analytics the screens are given; FirebaseAnalyticsLogger is the one the app binds.
 */
public interface AnalyticsLogger {
}
