package app.injection;

/**
 * Marker the component implements for FragmentCountry's member injection.
 */
public interface FragmentCountryInjector {
}
