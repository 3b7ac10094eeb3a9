// Stands in for the User Messaging Platform's consent-information service and its consent server:
// answers a consent request body with a consent status (1 not required, 2 required, 3 obtained).
package shared;

import app.consent.DebugFlag;

import com.google.android.gms.internal.ads.ConsentRequestBody;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class ConsentInfo {

    /** Countries where consent is required: the EEA, the United Kingdom and Switzerland. */
    public static final Set<String> CONSENT_REGIONS = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT",
            "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO",
            "GB", "CH"));

    /** The SettingsClient that builds the request body. */
    public final Object requestBuilder;

    public ConsentInfo(Object requestBuilder) {
        this.requestBuilder = requestBuilder;
    }

    public int requestStatus(ConsentRequestBody body) {
        if (body.storedConsent) {
            return 3;
        }
        List flags = body.debugFlags;
        if (flags != null && flags.contains(DebugFlag.GEO_OVERRIDE_EEA)) {
            return 2;
        }
        if (flags != null && flags.contains(DebugFlag.GEO_OVERRIDE_NON_EEA)) {
            return 1;
        }
        String country = body.languageTag == null ? "" : Locale.forLanguageTag(body.languageTag).getCountry();
        return CONSENT_REGIONS.contains(country.toUpperCase(Locale.US)) ? 2 : 1;
    }
}
