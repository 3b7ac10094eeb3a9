package app.consent;

import com.google.android.gms.internal.consent_sdk.ConsentException;

public final class FormDismissTask implements Runnable
{
	public final consentui.ConsentHelper owner;
	public final ConsentException form;
	public final int kind;
	
	public FormDismissTask(consentui.ConsentHelper owner, ConsentException form, int kind)
	{
		this.kind = kind;
		this.owner = owner;
		this.form = form;
	}
	
	@Override
	public final void run()
	{
		int kind = this.kind;
		consentui.ConsentHelper owner = this.owner;
		ConsentException form = this.form;
		
		// Both branches do the same: call form.toFormError() first, then call loadAdsIfConsented on the
		// owner's callbacks, cast to IntroCallbacks.
		switch(kind)
		{
			case 0:
			{
				form.toFormError();
				((app.injection.IntroCallbacks)owner.callbacks).loadAdsIfConsented();
				break;
			}
			default:
			{
				form.toFormError();
				((app.injection.IntroCallbacks)owner.callbacks).loadAdsIfConsented();
				break;
			}
		}
	}
}
