// Stand-in for the measurement rule engine's event wrapper (measurement is not served): rules read
// and replace the current event through it.
package com.google.android.gms.internal.measurement;

import app.consent.SettingsClient;

public class EventWrapper implements RuleValue {

    public final SettingsClient event;

    public EventWrapper(SettingsClient event) {
        this.event = event;
    }

    @Override
    public Double toNumber() {
        return Double.NaN;
    }
}
