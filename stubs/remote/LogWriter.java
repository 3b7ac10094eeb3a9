// Stand-in for Crashlytics' Logger (the Crashlytics SDK is not used here): writes to android.util.Log under one tag.
package remote;

import android.util.Log;

public class LogWriter {
	public static final LogWriter DEFAULT = new LogWriter("FirebaseCrashlytics", Log.INFO);

	private final String tag;
	private final int minLevel;

	public LogWriter(String tag, int minLevel) {
		this.tag = tag;
		this.minLevel = minLevel;
	}

	public boolean isLoggable(int level) {
		return minLevel <= level || Log.isLoggable(tag, level);
	}

	public void verbose(String message) {
		if (isLoggable(Log.VERBOSE)) {
			Log.v(tag, message, null);
		}
	}

	public void error(String message, Throwable error) {
		if (isLoggable(Log.ERROR)) {
			Log.e(tag, message, error);
		}
	}
}
