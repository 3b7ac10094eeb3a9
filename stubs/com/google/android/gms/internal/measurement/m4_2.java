// Stand-in for the measurement SDK's Gservices loader (measurement is not served): it holds the
// Context whose resolver is queried.
package com.google.android.gms.internal.measurement;

import android.content.Context;

public class m4_2 {

    public final Context y;

    public m4_2(Context context) {
        this.y = context;
    }
}
