/*
 * Each get() asks appProvider for its object, casts it to Application and wraps it in a new
 * ConsentClient; any other object fails the cast.
 */
package app.consent;

import android.app.Application;

public final class SettingsProvider implements Provider {

    public final Provider appProvider;

    public SettingsProvider(Provider appProvider) {
        this.appProvider = appProvider;
    }

    @Override
    public ConsentClient get() {
        return new ConsentClient((Application) appProvider.get());
    }
}
