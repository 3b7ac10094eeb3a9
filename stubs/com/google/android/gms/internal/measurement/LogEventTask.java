// Stand-in for Firebase Analytics' measurement task that logs an event: records it in the core
// and in the log unless collection is switched off.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

public final class LogEventTask implements Runnable {
    public final MeasurementCore core;
    public final String origin;
    public final String name;
    public final Bundle params;
    public final boolean flag;

    public LogEventTask(MeasurementCore core, String origin, String name, Bundle params, boolean flag) {
        this.core = core;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (Boolean.FALSE.equals(this.core.collectionEnabled)) {
            return;
        }
        Bundle copy = this.params == null ? new Bundle() : new Bundle(this.params);
        this.core.events.add(new Object[] {this.name, copy, System.currentTimeMillis()});
        Log.i("FA", "Logging event: " + this.name + " " + copy);
    }
}
