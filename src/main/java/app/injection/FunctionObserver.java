package app.injection;

import androidx.lifecycle.c0_2;

import intrinsics.Intrinsics;

/**
 * Observer that forwards each value to a wrapped function.
 */
public final class FunctionObserver implements c0_2 {

    public final r9.l_2 function;

    public FunctionObserver(t0.q_2 function) {
        this.function = function;
    }

    @Override
    public final void a(Object t) {
        this.function.invoke(t);
    }

    /**
     * Equal only to another FunctionObserver whose function is equal, which stays consistent with
     * hashCode using the function alone.
     */
    @Override
    public final boolean equals(Object o) {
        if (o instanceof c0_2) {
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
