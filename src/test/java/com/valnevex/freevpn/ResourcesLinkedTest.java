/*
 * Starts a plain AppCompatActivity with a default Application. This shows that the app's string
 * resources resolve and that the theme applied has no action bar.
 */
package com.valnevex.freevpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app's resources are linked with AppCompat's, and Robolectric reads them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesLinkedTest {
    @Test
    public void appCompatActivityStartsWithTheAppTheme() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertEquals("Free VPN", activity.getString(R.string.app_name));
        // getSupportActionBar returns null when the window has no action bar, so this assertion
        // pins which theme the activity received.
        assertNull("the NoActionBar AppCompat theme applies", activity.getSupportActionBar());
    }
}
