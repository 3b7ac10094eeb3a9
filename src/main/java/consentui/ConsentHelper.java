/*
 * Acts on the status that the consent update left in local storage. Any status other than 2 runs
 * the callbacks' job at once. With status 2 the form is shown on a live activity, and the job runs
 * when the form finishes.
 */
package consentui;

import android.app.Activity;

import app.ads.ActionRunner;
import app.consent.ConsentStatusStore;
import app.consent.FormDismissTask;
import app.injection.IntroCallbacks;

import com.google.android.gms.internal.consent_sdk.ConsentException;

import consent.ConsentManager;

import com.google.android.gms.internal.ads.ConsentUpdater;

/**
 * Shows the consent form when the stored status says it is required, then lets the callbacks start
 * ads if consent allows.
 */
public final class ConsentHelper {

    public final Activity activity;
    public final Object callbacks;

    public ConsentHelper(Activity activity, Object callbacks) {
        this.activity = activity;
        this.callbacks = callbacks;
    }

    public void loadAndShowIfRequired() {
        ConsentUpdater updater = ((ConsentStatusStore) ConsentManager.instance.statusStore).updater;
        ActionRunner runner = new ActionRunner((IntroCallbacks) callbacks);
        if (updater.localStorage.getStatus() != 2) {
            runner.runJob();
        } else if (activity.isFinishing() || activity.isDestroyed()) {
            updater.mainHandler.post(new FormDismissTask(this, new ConsentException("The consent form cannot be shown: the activity is finishing.", 1), 0));
        } else {
            updater.consentForm.show(activity, updater.localStorage, runner::runJob);
        }
    }
}
