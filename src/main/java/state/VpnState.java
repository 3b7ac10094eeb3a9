package state;

/** The app's "tunnel is up" flag, set from the engine's state callbacks. */
public final class VpnState {
    public static volatile boolean connected;
}
