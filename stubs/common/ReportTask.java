// Stand-in for the state a Crashlytics crash-time task captures (the Crashlytics SDK is not used here).
package common;

public class ReportTask {
	public final CrashController controller;
	public final boolean includeSessionId;

	public ReportTask(CrashController controller, boolean includeSessionId) {
		this.controller = controller;
		this.includeSessionId = includeSessionId;
	}
}
