// Stand-in for the measurement rule engine's value type (measurement is not served).
package com.google.android.gms.internal.measurement;

public interface RuleValue {

    Double toNumber();
}
