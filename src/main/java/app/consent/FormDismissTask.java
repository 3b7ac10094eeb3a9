package app.consent;

import com.google.android.gms.internal.consent_sdk.zzi;

public final class FormDismissTask implements Runnable
{
	public final consentui.ConsentHelper owner;
	public final zzi form;
	public final int kind;
	
	public FormDismissTask(consentui.ConsentHelper owner, zzi form, int kind)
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
		zzi form = this.form;
		
		// Both branches do the same: call form.a() first, then call loadAdsIfConsented on the
		// owner's callbacks, cast to IntroCallbacks.
		switch(kind)
		{
			case 0:
			{
				form.a();
				((app.injection.IntroCallbacks)owner.callbacks).loadAdsIfConsented();
				break;
			}
			default:
			{
				form.a();
				((app.injection.IntroCallbacks)owner.callbacks).loadAdsIfConsented();
				break;
			}
		}
	}
}
