package datastore;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import datastore.b_2;
import datastore.h_2;
import datastore.l0_2;

/**
 * Yields true only when the current state is the same object as the captured state and the
 * captured state is neither b_2 nor h_2.
 */
public final class ScopeCheckSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final l0_2 store;

    public ScopeCheckSuspend(l0_2 state, Continuation completion) {
        super(2, completion);
        this.store = state;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ScopeCheckSuspend scopeCheckSuspend = new ScopeCheckSuspend(this.store, completion);
        scopeCheckSuspend.value = value;
        return scopeCheckSuspend;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Each call builds a fresh instance, so value is never shared between calls.
        return ((ScopeCheckSuspend) create((l0_2) first, (Continuation) second)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        l0_2 current = (l0_2) this.value;
        l0_2 expected = this.store;
        return Boolean.valueOf(!(expected instanceof b_2) && !(expected instanceof h_2) && current == expected);
    }
}
