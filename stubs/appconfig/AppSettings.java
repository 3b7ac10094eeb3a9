// Stand-in for Crashlytics' parsed app settings (the Crashlytics SDK is not used here); nothing reads its values.
package appconfig;

public class AppSettings {
}
