package datastore;

import datastore.SingleFileStore;

public final class DataStoreContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlinx.coroutines.CompletableDeferred lock;
    public SingleFileStore store;
    public Object value;
    public final SingleFileStore owner;
    public Object result;
    public int stateFlags;

    public DataStoreContinuation(SingleFileStore dataStore, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = dataStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of stateFlags is set before SingleFileStore.applyUpdate is re-entered with this continuation and
        // its result.
        this.stateFlags |= Integer.MIN_VALUE;
        return SingleFileStore.applyUpdate(this.owner, null, this);
    }
}
