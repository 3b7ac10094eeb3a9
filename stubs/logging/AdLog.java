// Stands in for the Google Mobile Ads SDK's internal logger.
package logging;

import android.util.Log;

public final class AdLog {

    public static final String TAG = "Ads";

    public static void warn(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void error(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
