// Stand-in for Firebase Crashlytics' controller: holds its data-collection switch.
package sdk;

public final class CrashlyticsController {
    public final DataCollector collector;

    public CrashlyticsController(DataCollector collector) {
        this.collector = collector;
    }
}
