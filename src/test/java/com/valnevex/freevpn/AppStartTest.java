/*
 * Drives app start-up under Robolectric with Hilt. It checks that Splash and Intro receive
 * injected members, that Splash picks the next screen from two saved preferences, and that
 * MainActivity's view model comes from the Hilt factory. The helper nextAfterSplash seeds those
 * preferences before Splash is built, then advances the main looper until Splash starts another
 * activity.
 */
package com.valnevex.freevpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import app.analytics.FirebaseAnalyticsLogger;

import com.valnevex.freevpn.models.ServerViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** App start: Hilt injection of Splash and Intro, Splash's three ways on, the Hilt view model. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Writes the saved language (skipped for null) and the intro flag with commit, so both are
     * stored before Splash reads them during setup. It returns the class name of the activity
     * Splash starts.
     */
    private String nextAfterSplash(String language, boolean introShown) {
        Context context = RuntimeEnvironment.getApplication();
        if (language != null) {
            context.getSharedPreferences("sharedPref", 0).edit().putString("APP_LANGUAGE_CODE_KEY", language).commit();
        }
        context.getSharedPreferences("MyIpInformation", 0).edit().putBoolean("introShown", introShown).commit();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Intent next = null;
        // Polls up to 50 times with 100 ms of looper time each, giving Splash up to five simulated
        // seconds, and stops at the first started activity. If none starts, next stays null and
        // the lines below fail.
        for (int step = 0; step < 50 && next == null; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertTrue(splash.isFinishing());
        return next.getComponent().getClassName();
    }

    @Test
    public void splashIsInjectedAndTurnsCollectionOn() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertNotNull(splash.crashlytics);
        // Reaches through the injected logger to the measurement core and expects Boolean.TRUE
        // after setup, so collection was switched on rather than left unset.
        assertEquals(Boolean.TRUE, splash.analytics.firebaseAnalytics.measurementCore.collectionEnabled);
        Intro intro = Robolectric.buildActivity(Intro.class).create().get();
        // The same logger object in both activities shows they were injected with one shared
        // instance.
        assertSame(splash.analytics, intro.analytics);
    }

    @Test
    public void freshInstallGoesToTheLanguageScreen() {
        // No saved language and no intro flag: the first-run path.
        assertEquals(LanguageSelectorActivity.class.getName(), nextAfterSplash(null, false));
    }

    @Test
    public void savedLanguageGoesToIntro() {
        // A saved language, but the intro not yet shown.
        assertEquals(Intro.class.getName(), nextAfterSplash("de", false));
    }

    @Test
    public void shownIntroGoesToTheMainScreen() {
        // Both a saved language and the intro flag are set.
        assertEquals(MainActivity.class.getName(), nextAfterSplash("de", true));
    }

    @Test
    public void viewModelIsBuiltByTheHiltFactory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        assertTrue(main.getDefaultViewModelProviderFactory() instanceof HiltViewModelFactory);
        // The lazily held view model and a fresh ViewModelProvider lookup return the same object,
        // so both read the activity's one store.
        assertSame(main.serverViewModel.getValue(), new ViewModelProvider(main).get(ServerViewModel.class));
    }
}
