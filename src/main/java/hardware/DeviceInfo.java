package hardware;

/**
 * The device part of a consent request.
 */
public final class DeviceInfo {
    public int sdkVersion;
    public String model;
    public int platform;

    public DeviceInfo(int kind) {
    }
}
