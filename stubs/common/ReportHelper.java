// Stand-in for Crashlytics' app-exception event logging (no analytics is used here): records nothing.
package common;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ReportHelper {
	public static Task logAppExceptionEvents(CrashController controller) {
		return Tasks.forResult(null);
	}
}
