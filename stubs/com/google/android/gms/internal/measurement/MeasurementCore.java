// Stand-in for Firebase Analytics' measurement core (its task queue): runs the submitted tasks in
// order, keeps the collection switch and records the logged events.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementCore {
    /** Null means collection was never switched, which counts as on. */
    public volatile Boolean collectionEnabled;

    /** Each event is {name, params (Bundle), time in ms}. */
    public final List<Object[]> events = new ArrayList<>();

    public void submit(Runnable task) {
        synchronized (this) {
            task.run();
        }
    }
}
