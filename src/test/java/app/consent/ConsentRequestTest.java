/*
 * Checks the consent request body that SettingsClient.buildRequestParameters assembles from an
 * activity, a LocalStorage and RequestParameters with ad tracking limited and a debug geography
 * set. One test covers the fields taken from the manifest, locale, device, display, app and debug
 * settings, and that a stored consent status is reported. The other removes the manifest app id
 * and expects a ConsentException whose form error code is 3.
 */
package app.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Build;

import com.google.android.gms.internal.ads.ConsentRequestBody;
import com.google.android.gms.internal.consent_sdk.ConsentException;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import request.RequestParameters;

/** The consent request that the consent update sends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsentRequestTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final LocalStorage storage = new LocalStorage(app);
    private final SettingsClient client = new SettingsClient(app, new ConsentClient(app), storage, 0);

    /**
     * Fills a builder instance, then passes it to the copying constructor; in these tests
     * geography 1 yields GEO_OVERRIDE_EEA and 2 yields GEO_OVERRIDE_NON_EEA.
     */
    private static RequestParameters parameters(int geography) {
        RequestParameters builder = new RequestParameters();
        builder.limitAdTracking = true;
        builder.debugSettings = new debug.DebugSettings(true, geography);
        return new RequestParameters(builder);
    }

    @Test
    public void requestTakesTheManifestAppIdAndDescribesDeviceDisplayAndApp() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // No appId is set on the parameters, so the expected id comes from the application
        // manifest metadata.
        ConsentRequestBody body = client.buildRequestParameters(activity, parameters(1));
        assertEquals("ca-app-pub-0000000000000000~0000000000", body.appId);
        assertEquals(Locale.getDefault().toLanguageTag(), body.languageTag);
        assertEquals(Build.VERSION.SDK_INT, body.device.sdkVersion);
        assertEquals(2, body.device.platform);
        assertEquals(app.getResources().getConfiguration().screenWidthDp, body.display.widthDp);
        assertEquals("Free VPN", body.app.label);
        assertEquals("2.1.0", body.sdk.version);
        // Debug settings enabled with geography 1 give the EEA override followed by the previewing
        // flag, in that order.
        assertEquals(Arrays.asList(DebugFlag.GEO_OVERRIDE_EEA, DebugFlag.PREVIEWING_DEBUG_MESSAGES), body.debugFlags);
        assertFalse(body.storedConsent);
        // Status 3 is written after the first build, so the second build shows that storedConsent
        // follows storage as read at build time.
        storage.setStatus(3);
        assertTrue("stored consent is sent", client.buildRequestParameters(activity, parameters(0)).storedConsent);
    }

    @Test
    public void requestWithoutAnyAppIdFailsWithCode3() {
        // Removing the metadata key from Robolectric's package info leaves neither the parameters
        // nor the manifest with an app id, so the build is expected to throw instead of returning
        // a body.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.remove("com.google.android.gms.ads.APPLICATION_ID");
        try {
            client.buildRequestParameters(null, parameters(2));
            fail("expected ConsentException");
        } catch (ConsentException e) {
            // The exception is turned into a form error, and code 3 is what this case must
            // produce.
            assertEquals(3, e.toFormError().code);
        }
    }
}
