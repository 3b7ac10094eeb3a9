package app.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import vocsy.ads.AppOpenManager;

/** The app-open ad that the application starts: shown on return to the foreground, refetched on dismiss. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppOpenAdTest.App.class)
public class AppOpenAdTest {

    public static final class App extends AdsApplication {
    }

    @Test
    public void dismissingTheAppOpenAdFetchesTheNextOne() {
        AdConfig.extraAdId = "app_open_admob";
        AppOpenManager manager = ((App) RuntimeEnvironment.getApplication()).appOpenManager;
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Object first = manager.appOpenAd;
        assertNotNull("the first foreground fetches an ad", first);

        screen.pause().stop();
        screen.start().resume();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue("coming back shows it", ad.isShowing() && AppOpenManager.isShowingAd);

        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull("a new ad was fetched", manager.appOpenAd);
        assertNotSame(first, manager.appOpenAd);
    }
}
