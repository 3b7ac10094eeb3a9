// Stand-in for Crashlytics' HttpRequestFactory (the Crashlytics SDK is not used here). SettingsClient
// only keeps it; requests are built with SettingsClient's kind 11 constructor.
package support;

public class RequestFactory {
}
