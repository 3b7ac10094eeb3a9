package datastore;

import datastore.k0_2;

public final class DataStoreContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlinx.coroutines.CompletableDeferred lock;
    public k0_2 store;
    public Object value;
    public final k0_2 owner;
    public Object result;
    public int stateFlags;

    public DataStoreContinuation(k0_2 dataStore, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = dataStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of stateFlags is set before k0_2.c is re-entered with this continuation and
        // its result.
        this.stateFlags |= Integer.MIN_VALUE;
        return k0_2.c(this.owner, null, this);
    }
}
