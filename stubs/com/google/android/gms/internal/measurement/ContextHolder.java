// Stand-in for a measurement SDK holder of the app Context (the measurement SDK is not used here).
package com.google.android.gms.internal.measurement;

import android.content.Context;

public class ContextHolder {
	public final Context context;

	public ContextHolder(Context context) {
		this.context = context;
	}
}
