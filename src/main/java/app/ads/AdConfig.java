package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Process-wide ad settings: the "ads" switch lives in preferences, and ConfigLoadTask sets the
 * interstitial and app-open unit ids.
 */
public final class AdConfig {

    public static SharedPreferences preferences;
    public static String interstitialAdId;
    // The app-open unit (the fourth id handed to ConfigLoadTask).
    public static String extraAdId;

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("ads_config", 0);
    }
}
