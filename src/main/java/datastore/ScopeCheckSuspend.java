/*
 * Wraps a state-identity test as a suspending two-argument lambda. It never suspends and returns
 * its Boolean at once.
 */
package datastore;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import datastore.DataState;
import datastore.FinalState;
import datastore.StoreState;

/**
 * Yields true only when the current state is the same object as the captured state and the
 * captured state is neither DataState nor FinalState.
 */
public final class ScopeCheckSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final StoreState store;

    public ScopeCheckSuspend(StoreState state, Continuation completion) {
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
        // Each call builds a fresh instance holding the current state in value, so concurrent
        // calls share no mutable field.
        return ((ScopeCheckSuspend) create((StoreState) first, (Continuation) second)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        StoreState current = (StoreState) this.value;
        StoreState expected = this.store;
        // The comparison is by reference, so an equal but distinct state object gives false.
        return Boolean.valueOf(!(expected instanceof DataState) && !(expected instanceof FinalState) && current == expected);
    }
}
