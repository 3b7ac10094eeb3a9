/*
 * Lets a DataStore initializer transform the value read at start. runUpdate is a hand-written
 * suspend state machine that invokes the transform once. If the result differs from initData, it
 * writes the result through SingleFileStore.writeData and keeps it as the new initData. When the
 * transform suspends, OwnerContinuation calls back with the sign bit of stateFlags set and the
 * result stored, so the call resumes at state 1.
 */
package datastore;

import androidx.datastore.core.InitializerApi;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * The store's init step: a transform of the value read at start, written to the store's file when
 * it changes. Resumed by OwnerContinuation when the transform suspends.
 */
public final class InitDataUpdater implements InitializerApi<Object> {
    public final SingleFileStore store;
    public Object initData;

    public InitDataUpdater(SingleFileStore store, Object initData) {
        this.store = store;
        this.initData = initData;
    }

    @Override
    public Object updateData(Function2 transform, Continuation cont) {
        return runUpdate(transform, cont);
    }

    public Object runUpdate(Function2 transform, Continuation cont) {
        OwnerContinuation k;
        // The sign bit marks a resumed call; subtracting it leaves the saved state, e.g. MIN_VALUE
        // + 1 becomes 1.
        if (cont instanceof OwnerContinuation && (((OwnerContinuation) cont).stateFlags & Integer.MIN_VALUE) != 0) {
            k = (OwnerContinuation) cont;
            k.stateFlags -= Integer.MIN_VALUE;
        } else {
            k = new OwnerContinuation(this, cont);
        }
        Object next;
        switch (k.stateFlags) {
            case 0:
                k.stateFlags = 1;
                next = transform.invoke(this.initData, k);
                if (next == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return next;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(k.result);
                next = k.result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // An equal result skips the write, so an unchanged value never touches the file.
        if (!intrinsics.Intrinsics.areEqual(next, this.initData)) {
            try {
                this.store.writeData(next);
            } catch (Exception e) {
                throw SingleFileStore.<RuntimeException>rethrow(e);
            }
            // initData is updated only after the write succeeds, so a failed write leaves the old
            // value in place.
            this.initData = next;
        }
        return this.initData;
    }
}
