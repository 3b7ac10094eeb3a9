package androidx.fragment.app;

import android.app.Activity;

import consentui.ConsentHelper;

/**
 * Kind 5: told that the consent information update succeeded; shows the form if required.
 */
public final class f_2 {

    public final Activity activity;
    public final int kind;
    public final Object callbacks;

    public f_2(Activity activity, int kind, Object callbacks) {
        this.activity = activity;
        this.kind = kind;
        this.callbacks = callbacks;
    }

    public void onConsentInfoUpdateSuccess() {
        new ConsentHelper(activity, callbacks).loadAndShowIfRequired();
    }
}
