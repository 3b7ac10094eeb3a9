// Stand-in for the measurement SDK's event value (measurement is not served): a name, a timestamp
// and the event's parameters.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public class c_2 implements Cloneable {

    public String name;
    public long timestamp;
    public Map params;

    public c_2(String name, long timestamp, Map params) {
        this.name = name;
        this.timestamp = timestamp;
        this.params = params != null ? params : new HashMap();
    }

    /**
     * The copy has its own parameter map, so changing one event leaves the other as it was.
     */
    @Override
    public c_2 clone() {
        return new c_2(name, timestamp, new HashMap(params));
    }
}
