// Stand-in for the measurement rule engine's function type (measurement is not served).
package com.google.android.gms.internal.measurement;

import java.util.List;

import shared.EvalScope;

public interface RuleFunction {

    // Runs the function in the scope with the argument values
    RuleValue call(EvalScope scope, List args);
}
