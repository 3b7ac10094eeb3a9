package sdkinfo;

/**
 * The consent SDK's version, as sent with the consent request.
 */
public final class SdkInfo {
    public String version;

    public SdkInfo(int kind) {
    }
}
