package util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The app's locale helper (it only shares Glide's package).
 */
public final class LocaleHelper {

    /**
     * Makes the language code ("en", "zh_tw", "es-mx") the default locale and the locale of the
     * context's resources, so that what is inflated next is in that language.
     */
    public static void setLocale(Context context, String languageCode) {
        String[] parts = languageCode.split("[-_]", 2);
        Locale locale = parts.length > 1 ? new Locale(parts[0], parts[1].toUpperCase(Locale.ROOT)) : new Locale(parts[0]);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration conf = resources.getConfiguration();
        conf.setLocale(locale);
        resources.updateConfiguration(conf, resources.getDisplayMetrics());
    }
}
