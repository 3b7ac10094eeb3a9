// Stand-in for Firebase Analytics' measurement task that switches data collection (kind 0).
package com.google.android.gms.internal.measurement;

public final class SetCollectionEnabledTask implements Runnable {
    public final MeasurementCore core;
    public final Boolean enabled;
    public final int kind;

    public SetCollectionEnabledTask(MeasurementCore core, Boolean enabled, int kind) {
        this.core = core;
        this.enabled = enabled;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind == 0) {
            // Held in memory only; Firebase Analytics keeps it across launches.
            this.core.collectionEnabled = this.enabled;
        }
    }
}
