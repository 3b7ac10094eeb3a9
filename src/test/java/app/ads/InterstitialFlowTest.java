/*
 * Exercises the interstitial path of DynamicHolder.showLoadingDialogAd under Robolectric. A
 * loading dialog appears first, idling the main looper replaces it with the ad dialog, and
 * dismissing the ad calls the AdFlowListener. Each test counts listener calls in the shared
 * finished field, so a count of 1 means the screen continued exactly once. A failed load, ads
 * switched off and no network are each expected to call the listener with no dialog left open.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The interstitial flow: loading dialog, then the ad, then the screen continues. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InterstitialFlowTest {

    private Activity activity;
    private int finished;
    /**
     * Each call bumps finished, so the tests can tell "not yet", "once" and "twice" apart across
     * several flows.
     */
    private final AdFlowListener listener = () -> finished++;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // AdConfig is initialised with the activity before its fields and preferences are touched;
        // the ad id set here holds for every test that does not override it.
        AdConfig.init(activity);
        AdConfig.interstitialAdId = "interstitial_admob";
    }

    @Test
    public void loadingDialogThenAdThenTheFlowContinuesOnDismiss() {
        DynamicHolder.getInstance().showLoadingDialogAd(activity, listener);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue("loading dialog shows while the ad loads", loading.isShowing());
        // Idling the main looper runs the posted load result, which is what closes the loading
        // dialog and opens the ad.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("loading dialog closes before the ad", loading.isShowing());
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue("the ad shows", ad != loading && ad.isShowing());
        assertEquals("not finished while the ad is up", 0, finished);
        ad.dismiss();
        // The listener is expected only after the dismiss has been processed on the looper, which
        // this idle drives.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, finished);
    }

    @Test
    public void failedLoadToastsAndContinues() {
        // With this ad id the load is expected to fail; the toast is shown and the listener still
        // runs once, so a bad id does not block the screen.
        AdConfig.interstitialAdId = "";
        DynamicHolder.getInstance().showLoadingDialogAd(activity, listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Invalid ad unit ID: ", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, finished);
    }

    @Test
    public void adsOffOrOfflineContinuesAtOnce() {
        // commit writes the flag before showLoadingDialogAd reads it; the listener is expected to
        // run at once, with no looper idle.
        AdConfig.preferences.edit().putBoolean("ads", false).commit();
        DynamicHolder.getInstance().showLoadingDialogAd(activity, listener);
        assertEquals(1, finished);
        // Clearing the preferences removes the ads=false flag, so the second case tests the
        // missing network alone.
        AdConfig.preferences.edit().clear().commit();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        DynamicHolder.getInstance().showLoadingDialogAd(activity, listener);
        assertEquals(2, finished);
        // The latest dialog staying null shows that neither shortcut built a dialog at all.
        assertEquals("no dialog in either case", null, ShadowDialog.getLatestDialog());
    }
}
