/*
 * Builds a new SettingsClient on each get() from an Application, a ConsentClient and a
 * LocalStorage. The settings provider is cast to SettingsProvider so its typed get() can be
 * called.
 */
package app.consent;

import android.app.Application;

public final class ConsentClientFactory implements Provider
{
	public final Provider contextProvider;
	public final Provider settingsProvider;
	public final Provider storageProvider;
	
	public ConsentClientFactory(Provider contextProvider, Provider settingsProvider, Provider storageProvider)
	{
		this.contextProvider = contextProvider;
		this.settingsProvider = settingsProvider;
		this.storageProvider = storageProvider;
	}
	
	@Override
	public final SettingsClient get()
	{
		Application context = (Application)this.contextProvider.get();
		SettingsProvider settingsProvider = (SettingsProvider)this.settingsProvider;
		ConsentClient settings = settingsProvider.get();
		LocalStorage storage = (LocalStorage)this.storageProvider.get();
		// The trailing 0 selects the constructor that stores the three values in order with kind
		// 0. buildRequestParameters reads them back as Application, ConsentClient and
		// LocalStorage.
		return new SettingsClient(context, settings, storage, 0);
	}
}
