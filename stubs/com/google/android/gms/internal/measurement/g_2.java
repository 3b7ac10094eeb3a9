// Stand-in for the measurement rule engine's number value (measurement is not served).
package com.google.android.gms.internal.measurement;

public class g_2 implements n_2 {

    private final Double value;

    public g_2(Double value) {
        this.value = value;
    }

    @Override
    public Double e() {
        return value;
    }
}
