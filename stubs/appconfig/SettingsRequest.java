// Stand-in for Crashlytics' SettingsRequest (the Crashlytics SDK is not used here): the values a settings request sends.
package appconfig;

public class SettingsRequest {
	public final String googleAppId;
	public final String deviceModel;
	public final String osBuildVersion;
	public final String osDisplayVersion;
	/**
	 * This is typed Object here, where Crashlytics' class takes an InstallIdProvider.
	 */
	public final Object installIdProvider;
	public final String instanceId;
	public final String displayVersion;
	public final String buildVersion;
	public final int source;

	public SettingsRequest(String googleAppId, String deviceModel, String osBuildVersion, String osDisplayVersion,
			Object installIdProvider, String instanceId, String displayVersion, String buildVersion, int source) {
		this.googleAppId = googleAppId;
		this.deviceModel = deviceModel;
		this.osBuildVersion = osBuildVersion;
		this.osDisplayVersion = osDisplayVersion;
		this.installIdProvider = installIdProvider;
		this.instanceId = instanceId;
		this.displayVersion = displayVersion;
		this.buildVersion = buildVersion;
		this.source = source;
	}
}
