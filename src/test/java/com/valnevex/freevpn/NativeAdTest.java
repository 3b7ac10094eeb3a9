/*
 * Checks that the language screen loads a native ad into its TemplateView. After the main looper
 * runs, the view must be visible, carry the screen's ad unit id string and show the headline "Ad".
 */
package com.valnevex.freevpn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.valnevex.freevpn.nativeview.TemplateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The language screen's native ad reaches its TemplateView. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeAdTest {

    @Test
    public void languageScreenShowsTheLoadedNativeAd() {
        LanguageSelectorActivity screen = Robolectric.buildActivity(LanguageSelectorActivity.class).setup().get();
        TemplateView adView = (TemplateView) screen.findViewById(R.id.langBannerAd);
        // Runs the main-looper work posted during setup before the view is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, adView.getVisibility());
        // The ad unit id is compared with the string resource rather than a literal, so the
        // expectation follows lang_native_admob.
        assertEquals(screen.getString(R.string.lang_native_admob), adView.nativeAd.adUnitId);
        assertEquals("Ad", ((TextView) adView.findViewById(R.id.native_headline)).getText().toString());
    }
}
