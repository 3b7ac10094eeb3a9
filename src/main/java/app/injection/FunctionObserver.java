/*
 * Adapts a Kotlin one-argument function to an androidx Observer: onChanged passes each emitted
 * value straight to the function and drops its result. Equality and hash code both come from the
 * wrapped function, so two wrappers around the same function are equal.
 */
package app.injection;

import androidx.lifecycle.Observer;

import intrinsics.Intrinsics;

/**
 * Observer that forwards each value to a wrapped function.
 */
public final class FunctionObserver implements Observer {

    public final kotlin.jvm.functions.Function1 function;

    public FunctionObserver(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object t) {
        this.function.invoke(t);
    }

    @Override
    public final boolean equals(Object o) {
        // Anything that is not a FunctionObserver, null included, compares unequal.
        if (o instanceof Observer) {
            if (o instanceof FunctionObserver) {
                return Intrinsics.areEqual(function, ((FunctionObserver) o).function);
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }
}
