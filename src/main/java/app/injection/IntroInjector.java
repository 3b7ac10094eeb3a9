package app.injection;

/**
 * Marker the component implements for Intro's member injection.
 */
public interface IntroInjector {
}
