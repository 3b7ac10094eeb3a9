// Stand-in for a measurement SDK event (the measurement SDK is not used here): name, timestamp and parameters.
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
		this.params = (params == null) ? new HashMap() : params;
	}

	@Override
	public c_2 clone() {
		return new c_2(name, timestamp, new HashMap(params));
	}
}
