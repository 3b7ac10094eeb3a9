package datastore;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CompletableDeferred;

/**
 * A pending updateData call: the transform, the ack that gets the new value, and the caller's
 * context.
 */
public final class UpdateMessage extends StoreMessage {
    public final Function2 transform;
    public final CompletableDeferred ack;
    public final CoroutineContext callerContext;

    public UpdateMessage(Function2 transform, CompletableDeferred ack, StoreState lastState, CoroutineContext callerContext) {
        this.transform = transform;
        this.ack = ack;
        this.lastState = lastState;
        this.callerContext = callerContext;
    }
}
