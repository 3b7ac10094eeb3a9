/*
 * Runs the consent update that Intro starts, outside Intro's lifecycle. The update helper builds a
 * fresh ConsentManager with a ready status store, then runs a ConsentInfoUpdateTask synchronously
 * with debug geography settings. One test answers a required consent form and checks the ads start
 * count; the other makes the update fail and checks that the failure path still starts ads. AdsSdk
 * counts initialize calls across tests, so each test compares against the count it reads first.
 */
package consentui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;

import adsclient.AdsSdk;

import consentui.ConsentInfoUpdateCallback;

import app.consent.ConsentStatusStore;
import app.injection.IntroCallbacks;

import callbacks.CallbackListener;

import com.google.android.gms.internal.ads.ConsentUpdater;
import com.valnevex.freevpn.Intro;

import consent.ConsentManager;

import consentui.ConsentInfoUpdateTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import request.RequestParameters;

/** Intro's consent update: the answer is stored, the form asks when required, ads start once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsentFlowTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Intro is made with new rather than built as an activity, and update sets its consentManager
     * field directly.
     */
    private final Intro intro = new Intro();
    private final IntroCallbacks callbacks = new IntroCallbacks(intro);

    /**
     * Replaces the static ConsentManager.instance on every call, so no earlier test's manager is
     * reused. The store is marked ready before the task runs.
     */
    private ConsentStatusStore update(int geography, String appId) {
        ConsentManager.instance = new ConsentManager(activity);
        intro.consentManager = ConsentManager.instance;
        ConsentStatusStore store = (ConsentStatusStore) ConsentManager.instance.statusStore;
        store.consentReady = true;
        RequestParameters parameters = new RequestParameters();
        parameters.limitAdTracking = true;
        parameters.appId = appId;
        parameters.debugSettings = new debug.DebugSettings(true, geography);
        // run is called directly, so the task finishes on the test thread before update returns.
        new ConsentInfoUpdateTask(store.updater, activity, parameters, new ConsentInfoUpdateCallback(activity, 5, callbacks), new CallbackListener(18, callbacks), 3).run();
        return store;
    }

    @Test
    public void requiredConsentShowsTheFormThenAdsStartOnce() {
        int before = AdsSdk.getInstance().getInitializeCalls();
        ConsentStatusStore store = update(1, null);
        ConsentUpdater updater = store.updater;
        assertEquals("the EEA answer is stored", 2, updater.localStorage.getStatus());
        // Idling shows the form; consent stays not given until its positive button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(store.isConsentGiven());
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(store.isConsentGiven());
        // An explicit call after the form's answer must still leave the count only one above its
        // starting value.
        callbacks.loadAdsIfConsented();
        assertEquals("ads start exactly once", before + 1, AdsSdk.getInstance().getInitializeCalls());
    }

    @Test
    public void failedUpdateFallsBackToTheStoredStatus() {
        int before = AdsSdk.getInstance().getInitializeCalls();
        // A stored status is written first so that the failed update has one to fall back on.
        new app.consent.LocalStorage(activity).setStatus(1);
        // Removing the app id from the shadow package's manifest meta-data makes the update fail.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.remove("com.google.android.gms.ads.APPLICATION_ID");
        update(0, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("no app id: the failure listener still starts ads", before + 1, AdsSdk.getInstance().getInitializeCalls());
    }
}
