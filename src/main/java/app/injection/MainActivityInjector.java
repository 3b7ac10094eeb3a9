package app.injection;

/**
 * Marker the component implements for MainActivity's member injection.
 */
public interface MainActivityInjector {
}
