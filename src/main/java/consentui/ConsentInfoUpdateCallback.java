package consentui;

import android.app.Activity;

/**
 * Kind 5: told that the consent information update succeeded; shows the form if required.
 */
public final class ConsentInfoUpdateCallback {

    public final Activity activity;
    public final int kind;
    public final Object callbacks;

    public ConsentInfoUpdateCallback(Activity activity, int kind, Object callbacks) {
        this.activity = activity;
        this.kind = kind;
        this.callbacks = callbacks;
    }

    public void onConsentInfoUpdateSuccess() {
        new ConsentHelper(activity, callbacks).loadAndShowIfRequired();
    }
}
