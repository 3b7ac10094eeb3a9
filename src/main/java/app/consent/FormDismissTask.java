/*
 * Runnable that calls toFormError() on its ConsentException and then asks the owner's callbacks to
 * load ads if consented. The callbacks must be IntroCallbacks for the cast to pass, and error must
 * be non-null or run() stops before the callbacks are reached.
 */
package app.consent;

import com.google.android.gms.internal.consent_sdk.ConsentException;

public final class FormDismissTask implements Runnable
{
	public final consentui.ConsentHelper owner;
	public final ConsentException error;
	public final int kind;
	
	public FormDismissTask(consentui.ConsentHelper owner, ConsentException error, int kind)
	{
		this.kind = kind;
		this.owner = owner;
		this.error = error;
	}
	
	@Override
	public final void run()
	{
		int kind = this.kind;
		consentui.ConsentHelper owner = this.owner;
		ConsentException error = this.error;
		
		// Both branches do the same: call error.toFormError() first, then call loadAdsIfConsented on the
		// owner's callbacks, cast to IntroCallbacks.
		switch(kind)
		{
			case 0:
			{
				error.toFormError();
				((app.injection.IntroCallbacks)owner.callbacks).loadAdsIfConsented();
				break;
			}
			default:
			{
				error.toFormError();
				((app.injection.IntroCallbacks)owner.callbacks).loadAdsIfConsented();
				break;
			}
		}
	}
}
