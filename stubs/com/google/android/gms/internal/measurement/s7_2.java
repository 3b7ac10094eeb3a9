// Stand-in for the measurement rule engine's event wrapper (measurement is not served): rules read
// and replace the current event through it.
package com.google.android.gms.internal.measurement;

import app.consent.SettingsClient;

public class s7_2 implements n_2 {

    public final SettingsClient event;

    public s7_2(SettingsClient event) {
        this.event = event;
    }

    @Override
    public Double e() {
        return Double.NaN;
    }
}
