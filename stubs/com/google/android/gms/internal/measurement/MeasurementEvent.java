// Stand-in for a measurement SDK event (the measurement SDK is not used here): name, timestamp and parameters.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public class MeasurementEvent implements Cloneable {
	public String name;
	public long timestamp;
	public Map params;

	public MeasurementEvent(String name, long timestamp, Map params) {
		this.name = name;
		this.timestamp = timestamp;
		this.params = (params == null) ? new HashMap() : params;
	}

	@Override
	public MeasurementEvent clone() {
		return new MeasurementEvent(name, timestamp, new HashMap(params));
	}
}
