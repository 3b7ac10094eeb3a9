// Stand-in for the measurement rule engine's number value (measurement is not served).
package com.google.android.gms.internal.measurement;

public class NumberValue implements RuleValue {

    private final Double value;

    public NumberValue(Double value) {
        this.value = value;
    }

    @Override
    public Double toNumber() {
        return value;
    }
}
