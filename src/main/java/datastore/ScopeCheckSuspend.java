package datastore;

import com.google.android.gms.internal.measurement.n4_2;

import datastore.b_2;
import datastore.h_2;
import datastore.l0_2;

/**
 * Yields true only when the current state is the same object as the captured state and the
 * captured state is neither b_2 nor h_2.
 */
public final class ScopeCheckSuspend extends m9.h_2 implements r9.p_2 {
    public Object value;
    public final l0_2 store;

    public ScopeCheckSuspend(l0_2 state, k9.d_2 completion) {
        super(2, completion);
        this.store = state;
    }

    @Override
    public final k9.d_2 create(Object value, k9.d_2 completion) {
        ScopeCheckSuspend scopeCheckSuspend = new ScopeCheckSuspend(this.store, completion);
        scopeCheckSuspend.value = value;
        return scopeCheckSuspend;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Each call builds a fresh instance, so value is never shared between calls.
        return ((ScopeCheckSuspend) create((l0_2) first, (k9.d_2) second)).invokeSuspend(g9.s_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        l9.a_2 suspended = l9.a_2.COROUTINE_SUSPENDED;
        n4_2.U(result);
        l0_2 current = (l0_2) this.value;
        l0_2 expected = this.store;
        return Boolean.valueOf(!(expected instanceof b_2) && !(expected instanceof h_2) && current == expected);
    }
}
