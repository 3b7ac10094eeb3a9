package app.consent;

/**
 * The app's package name, label and version, as sent with the consent request.
 */
public final class AppInfo {
    public String packageName;
    public String label;
    public String version;

    public AppInfo() {
    }
}
