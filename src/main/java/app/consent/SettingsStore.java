package app.consent;

import android.app.Application;

/**
 * Holds the Application for the consent updater.
 */
public final class SettingsStore {

    public final Application app;

    public SettingsStore(Application app) {
        this.app = app;
    }
}
