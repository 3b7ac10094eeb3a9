/*
 * Builds a ConsentUpdater from six injected providers and two shared executors held in
 * Dispatchers. Each get() first asks for the application and settings store. It then reads the
 * main-thread Handler and background executor and checks both for null. Last it asks for the
 * config, consent info, form and local storage, in that order, and passes all eight to the
 * ConsentUpdater constructor. Each Provider result is cast to the type it must be.
 * consentInfoProvider itself is cast to ConsentInfoFactory so its typed get() can be called, and
 * it must be that class.
 */
package app.consent;

import android.app.Application;
import android.os.Handler;

import com.google.android.gms.internal.ads.ConsentUpdater;

import model.Checks;

public final class AdsComponentFactory implements Provider
{
    public final Provider applicationProvider;
    public final Provider settingsStoreProvider;
	public final Provider configProvider;
    public final Provider consentInfoProvider;
    public final Provider formProvider;
    public final Provider adsProvider;
    
	public AdsComponentFactory(Provider applicationProvider, Provider settingsStoreProvider, Provider configProvider, Provider consentInfoProvider, Provider formProvider, Provider adsProvider)
    {
        this.applicationProvider = applicationProvider;
        this.settingsStoreProvider = settingsStoreProvider;
		this.configProvider = configProvider;
        this.consentInfoProvider = consentInfoProvider;
        this.formProvider = formProvider;
        this.adsProvider = adsProvider;
    }
    
    /**
     * Asks every provider again on each call, so each get() builds a new ConsentUpdater from whatever the
     * providers return then.
     */
    @Override
    public final ConsentUpdater get()
    {
		Application app = (Application)this.applicationProvider.get();
        SettingsStore settingsStore = (SettingsStore)this.settingsStoreProvider.get();
		
		// The Handler comes from a static field rather than a provider, so it is checked here
		// before the later providers are asked.
		Handler mainThreadExecutor = Dispatchers.mainHandler;
		Checks.checkNotNull(mainThreadExecutor);
		
	    BackgroundExecutor ioExecutorService = Dispatchers.backgroundExecutor;
		Checks.checkNotNull(ioExecutorService);
		
		Config config = (Config)this.configProvider.get();
		shared.ConsentInfo consentInfo = ((ConsentInfoFactory)this.consentInfoProvider).get();
		ConsentForm form = (ConsentForm)this.formProvider.get();
		LocalStorage storage = (LocalStorage)this.adsProvider.get();
		
        return new ConsentUpdater(app, settingsStore, mainThreadExecutor, ioExecutorService, config, consentInfo, form, storage);
	}
}
