/*
 * Wires the consent objects: providers for the application and one LocalStorage feed a client
 * factory and the ads component factory, which builds the ConsentUpdater. statusStore pairs that
 * updater with the storage, and ConsentHelper reaches the updater through the static instance
 * field.
 */
package consent;

import android.app.Application;
import android.content.Context;

import app.consent.AdsComponentFactory;
import app.consent.ConsentClientFactory;
import app.consent.ConsentForm;
import app.consent.ConsentInfoFactory;
import app.consent.ConsentStatusStore;
import app.consent.LocalStorage;
import app.consent.Provider;
import app.consent.ServiceFactory;
import app.consent.SettingsProvider;

import com.google.android.gms.internal.ads.ConsentUpdater;

/**
 * The app's consent wrapper: builds the consent graph once and keeps its status store.
 */
public final class ConsentManager {

    public static ConsentManager instance;

    public final Object statusStore;

    public ConsentManager(Context context) {
        final Application app = (Application) context.getApplicationContext();
        // Each provider returns the same object on every get, so the client and component
        // factories share one LocalStorage.
        Provider appProvider = () -> app;
        final LocalStorage storage = new LocalStorage(app);
        Provider storageProvider = () -> storage;
        ConsentClientFactory clientFactory = new ConsentClientFactory(appProvider, new SettingsProvider(appProvider), storageProvider);
        ConsentUpdater updater = new AdsComponentFactory(appProvider, new ServiceFactory(appProvider, 0), new ServiceFactory(appProvider, 1),
                new ConsentInfoFactory(clientFactory), ConsentForm::new, storageProvider).get();
        this.statusStore = new ConsentStatusStore(storage, updater);
    }
}
