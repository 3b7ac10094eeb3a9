package datastore;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CompletableDeferred;

/**
 * A pending updateData call: the transform, the ack that gets the new value, and the caller's
 * context.
 */
public final class UpdateMessage extends StoreMessage {
    public final Function2 a;
    public final CompletableDeferred b;
    public final CoroutineContext c;

    public UpdateMessage(Function2 transform, CompletableDeferred ack, StoreState lastState, CoroutineContext callerContext) {
        this.a = transform;
        this.b = ack;
        super.a = lastState;
        this.c = callerContext;
    }
}
