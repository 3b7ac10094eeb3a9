package datastore;

import datastore.v_2;

public final class OwnerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int stateFlags;
    public final v_2 outer;

    public OwnerContinuation(v_2 owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of stateFlags is set before outer.a is re-entered with this continuation
        // and its result.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.outer.a(null, this);
    }
}
