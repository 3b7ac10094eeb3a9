package debug;

/**
 * Consent debug settings; geography 1 forces the EEA, 2 outside the EEA, 0 leaves it to the server.
 */
public final class DebugSettings {

    public final boolean enabled;
    public final int geography;

    public DebugSettings(boolean enabled, int geography) {
        this.enabled = enabled;
        this.geography = geography;
    }
}
