package datastore;

import datastore.InitDataUpdater;

public final class OwnerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int stateFlags;
    public final InitDataUpdater outer;

    public OwnerContinuation(InitDataUpdater owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of stateFlags is set before outer.runUpdate is re-entered with this continuation
        // and its result.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.outer.runUpdate(null, this);
    }
}
