package state;

/**
 * The empty state a kind 4 SettingsClient starts with; nothing reads it.
 */
public class StateHolder {
}
