/*
 * Runs the application's AppOpenManager under Robolectric with real activity lifecycles, so
 * fetching and showing follow from activity starts and stops and from main-looper idling. The
 * first test walks one full fetch, show and refetch cycle. The second checks how ConfigLoadTask
 * reports an error when it runs off the main thread.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.google.android.gms.internal.ads.LoadedFullscreenAd;

import config.ConfigCallback;

import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import vocsy.ads.AppOpenManager;

/**
 * The app-open ad that the application starts, in its start order: the first screen starts before
 * ConfigLoadTask sets the unit id; the first return to the foreground shows the ad; dismissing refetches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppOpenAdTest.App.class)
public class AppOpenAdTest {

    public static final class App extends AdsApplication {
    }

    @Test
    public void unitIdSetAfterTheFirstStartIsShownOnTheFirstReturnAndRefetchedOnDismiss() {
        // Clears a static that a previous test in the same JVM may have set, so the first start
        // really has no unit id.
        AdConfig.extraAdId = null;
        AppOpenManager manager = ((App) RuntimeEnvironment.getApplication()).appOpenManager;
        ActivityController<Activity> splash = Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("no unit id yet, no ad", manager.appOpenAd);

        // Index 3 holds the id that a later assertion expects the manager to fetch with.
        String[] ids = {"bnr_admob", "native_home", "splash_interstitial_admob", "app_open_admob"};
        // Called directly, so the ids are set synchronously before the next screen starts.
        new ConfigLoadTask(splash.get(), ids, new ConfigCallback(3)).doInBackground();
        ActivityController<Activity> next = Robolectric.buildActivity(Activity.class).setup();
        splash.pause().stop();
        // The idle runs posted work, so the fetch started by the new screen completes before
        // appOpenAd is read.
        shadowOf(Looper.getMainLooper()).idle();
        LoadedFullscreenAd first = (LoadedFullscreenAd) manager.appOpenAd;
        assertEquals("the next screen fetched the app-open unit", "app_open_admob", first.adUnitId);

        next.pause().stop();
        // Stopping and restarting the same screen is the return to the foreground, and it shows
        // the loaded ad as a dialog.
        next.start().resume();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue("the first return shows it", ad.isShowing() && AppOpenManager.isShowingAd);

        ad.dismiss();
        // Dismissal clears isShowingAd and starts a new fetch, which the idle lets finish; the
        // result is a different object from the ad that was shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull("a new ad was fetched", manager.appOpenAd);
        assertNotSame(first, manager.appOpenAd);
    }

    @Test
    public void shortIdListOnTheWorkerStillReturnsAndToastsOnTheMainThread() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] ids = {"bnr_admob", "native_home", "splash_interstitial_admob"};
        // doInBackground runs on a plain thread, as it would on a worker.
        FutureTask<Boolean> task = new FutureTask<>(new ConfigLoadTask(activity, ids, new ConfigCallback(3))::doInBackground);
        new Thread(task).start();
        assertTrue(task.get());
        shadowOf(Looper.getMainLooper()).idle();
        // With only three ids, reading index 3 throws ArrayIndexOutOfBoundsException. The task
        // still returns true, and the exception's message appears as a toast once the main looper
        // runs.
        assertEquals("Index 3 out of bounds for length 3", ShadowToast.getTextOfLatestToast());
    }
}
