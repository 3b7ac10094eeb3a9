package app.consent;

import android.os.Handler;
import android.os.Looper;

/**
 * The threads consent work uses: results go to the main thread, updates to the background one.
 */
public final class Dispatchers {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final BackgroundExecutor backgroundExecutor = new BackgroundExecutor();
}
