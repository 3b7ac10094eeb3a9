/*
 * Tells whether stored consent counts as given. The consentReady flag is read under lock, and the
 * stored preference is read outside it.
 */
package app.consent;

import com.google.android.gms.internal.ads.ConsentUpdater;

public final class ConsentStatusStore
{
	public final Object lock;
	public boolean consentReady;
	public final ConsentUpdater updater;
	public final LocalStorage storage;
	
	public ConsentStatusStore(LocalStorage storage, ConsentUpdater updater)
	{
		this.lock = new Object();
		this.consentReady = false;
		this.storage = storage;
		this.updater = updater;
	}
	
	public final boolean isConsentGiven()
	{
		int status;
		boolean consentReadyUnlocked;
		
		synchronized(this.lock)
		{
			consentReadyUnlocked = this.consentReady;
		}
		
		if(!consentReadyUnlocked)
		{
			status = 0;
		}
		else
		{
			status = this.storage.preferences.getInt("consent_status", 0);
		}
		
		// Only stored statuses 1 and 3 count as given. A stored 2, a missing key (read as 0), or
		// any status while not ready all yield false.
		return status == 1 || status == 3;
	}
}
