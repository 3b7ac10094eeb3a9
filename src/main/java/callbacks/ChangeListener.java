package callbacks;

import app.consent.SettingsClient;

/**
 * Registered by a kind 5 SettingsClient; passes each change on to the ChangeCallback in the
 * owner's first slot.
 */
public class ChangeListener {
	private final Object owner;

	public ChangeListener(int unusedKind, Object owner) {
		this.owner = owner;
	}

	public void onChange() {
		((shared.ChangeCallback) ((SettingsClient) this.owner).first).onChange();
	}
}
