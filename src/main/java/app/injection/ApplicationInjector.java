package app.injection;

/**
 * Marker the component implements for MainApplication's member injection.
 */
public interface ApplicationInjector {
}
