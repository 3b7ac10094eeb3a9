/*
 * Opens each main screen under Robolectric and drives it through its views: the language list, the
 * intro pager, the server list with search and row picks, and the main screen's country label, ads
 * switch and rating dialog. Server lists are seeded through the MyIpInformation preferences. For
 * the whole class, the backend base URL points at a closed local port. Tests that change the
 * default locale or VpnState.connected put them back afterwards, so each later test starts from
 * the same state.
 */
package com.valnevex.freevpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.angads25.toggle.widget.LabeledSwitch;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import state.VpnState;

/** Each screen opens and does its job: language, onboarding, server list, main screen. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Runs once before any test, so every activity built in this class reads the unreachable base
     * URL.
     */
    @BeforeClass
    public static void noBackend() {
        // Nothing listens on this port of this machine, so the server calls fail at once.
        System.setProperty("freevpn.api.base_url", "http://127.0.0.1:1/");
    }

    /**
     * Captured when JUnit creates the instance for each test, before that test changes the locale.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * A RecyclerView creates no view holders until it is measured and laid out. The 1000 by 4000
     * box gives room for the rows picked below; without it, findViewHolderForAdapterPosition
     * returns null.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    @Test
    public void languageListPreselectsDeviceLanguageAndSavesThePick() {
        // The default locale is set before setup because the screen reads it while being created;
        // restoreLocale puts it back afterwards.
        Locale.setDefault(new Locale("es"));
        LanguageSelectorActivity activity = Robolectric.buildActivity(LanguageSelectorActivity.class).setup().get();
        assertEquals(2, activity.selectedIndex);
        RecyclerView list = laidOut((RecyclerView) activity.findViewById(R.id.langRv));
        // Clicking adapter position 3 must store "es" under APP_LANGUAGE_CODE_KEY at once, before
        // the select button is pressed.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals("es", app().getSharedPreferences("sharedPref", 0).getString("APP_LANGUAGE_CODE_KEY", null));
        activity.findViewById(R.id.selectLangBtn).performClick();
        assertEquals(Intro.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void introPagerShowsThreePagesAndSkipOpensTheMainScreen() {
        Intro intro = Robolectric.buildActivity(Intro.class).setup().get();
        ViewPager pager = intro.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2, false);
        assertEquals(2, pager.getCurrentItem());
        intro.findViewById(R.id.tvSkip).performClick();
        Intent next = null;
        // Skip may start MainActivity from delayed work. So the loop advances the looper up to 100
        // times by 100 ms, ten simulated seconds in all, and stops once an activity starts.
        for (int i = 0; i < 100 && next == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            next = shadowOf(intro).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Seeds three servers, the third with an empty name, and then builds the list screen so it
     * reads them from preferences during setup.
     */
    private FragmentCountry serverList() {
        app().getSharedPreferences("MyIpInformation", 0).edit().putString("serverList",
                "{\"data\":[{\"name\":\"Frankfurt\",\"country\":\"Germany\",\"slug\":\"de-1\"},"
                        + "{\"name\":\"Paris\",\"country\":\"France\",\"slug\":\"fr-1\"},"
                        + "{\"name\":\"\",\"country\":\"Japan\",\"slug\":\"jp-1\"}]}").commit();
        return Robolectric.buildActivity(FragmentCountry.class).setup().get();
    }

    @Test
    public void searchNarrowsTheServerListAndAnEmptyQueryRestoresIt() {
        FragmentCountry activity = serverList();
        EditText search = activity.findViewById(R.id.et_country);
        assertEquals(3, activity.adapter.getItemCount());
        // "GER" matches only Germany by country and "par" only Paris by name. So the search
        // ignores case and looks at both fields, and a blank query such as a single space brings
        // back all three rows.
        search.setText("GER");
        assertEquals(1, activity.adapter.getItemCount());
        search.setText("par");
        assertEquals(1, activity.adapter.getItemCount());
        search.setText(" ");
        assertEquals(3, activity.adapter.getItemCount());
    }

    @Test
    public void rowPickOpensTheMainScreenWithItsSlug() {
        FragmentCountry activity = serverList();
        RecyclerView list = laidOut((RecyclerView) activity.findViewById(R.id.regions_recycler_view));
        // Position 1 is Paris in the seeded order, so the started MainActivity must carry its slug
        // "fr-1" in the "id" extra.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("fr-1", next.getStringExtra("id"));
    }

    @Test
    public void mainScreenShowsTheSavedCountry() {
        app().getSharedPreferences("MyIpInformation", 0).edit().putString("country", "Germany").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The label comes from the saved "country" preference; with no connection, the state label
        // shows the connect string.
        assertEquals("Germany", activity.selectedServer.getText().toString());
        assertEquals(app().getString(R.string.connect), activity.connectionState.getText().toString());
    }

    @Test
    public void adsSwitchFlipsOnlyWhileDisconnected() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LabeledSwitch adsSwitch = activity.findViewById(R.id.sw_ads);
        // While disconnected, the first click turns the switch on.
        adsSwitch.performClick();
        assertTrue(adsSwitch.isOn());
        // VpnState.connected is a static flag, so the finally block resets it; left true, it would
        // carry into later tests in the same process.
        VpnState.connected = true;
        try {
            adsSwitch.performClick();
            // While connected, the click is undone, so the switch stays on and a toast tells the
            // user why.
            assertTrue("flipped back while connected", adsSwitch.isOn());
            assertEquals("Please disconnect VPN first", ShadowToast.getTextOfLatestToast());
        } finally {
            VpnState.connected = false;
        }
    }

    @Test
    public void thirdLaunchShowsTheRatingDialog() {
        // A seeded count of 2 makes this start the third. The start raises the count to 3, and
        // once the looper runs, the review dialog fragment is present under its tag.
        app().getSharedPreferences("sharedPref", 0).edit().putInt("APP_LAUNCH_COUNT_CODE_KEY", 2).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("AppReviewDialogFragment"));
        assertEquals(3, app().getSharedPreferences("sharedPref", 0).getInt("APP_LAUNCH_COUNT_CODE_KEY", 0));
    }
}
