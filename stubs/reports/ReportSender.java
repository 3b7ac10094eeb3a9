// Stand-in for Crashlytics' report sender and its server (none is used here): sends nothing, on the given executor.
package reports;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

public class ReportSender {
	public Task sendReports(String sessionId, Executor executor) {
		return Tasks.call(executor, () -> null);
	}
}
