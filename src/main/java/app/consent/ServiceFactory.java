/*
 * Provider whose winner picks what get() builds. With 0 it wraps the provider's Application in a
 * new SettingsStore. Any other value ignores the provider and builds a Config on the shared
 * background executor.
 */
package app.consent;

import android.app.Application;

import model.Checks;

public final class ServiceFactory implements Provider
{
	public final Provider provider;
	public final int winner;
	
	public ServiceFactory(Provider provider, int winner)
	{
		this.winner = winner;
		this.provider = provider;
	}
	
	@Override
	public final Object get()
	{
		switch(winner)
		{
			case 0:
			{
				Application app = (Application)this.provider.get();
				return new SettingsStore(app);
			}
			default:
			{
				BackgroundExecutor databaseExecutor = Dispatchers.backgroundExecutor;
				Checks.checkNotNull(databaseExecutor);
				
				return new Config(databaseExecutor);
			}
		}
	}
}
