// Stand-in for Crashlytics' CrashlyticsController (the Crashlytics SDK is not used here): holds the report sender.
package common;

public class CrashController {
	public final reports.ReportSender reportSender;

	public CrashController(reports.ReportSender reportSender) {
		this.reportSender = reportSender;
	}
}
