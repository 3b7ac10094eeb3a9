/*
 * Collects two-argument functions for coroutine contexts and DataStore messages, each fixed by
 * kind at construction. The shared static instances let callers pass a function without allocating
 * one. The context kinds suit CoroutineContext.fold: one merges contexts through foldContext and
 * moves any ContinuationInterceptor to the end, and one builds a comma-separated description. Kind
 * 0 handles messages left over when a DataStore scope ends and fails the ack of each pending
 * update.
 */
package datastore;

import java.util.concurrent.CancellationException;

import datastore.UpdateMessage;
import datastore.StoreMessage;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ContextFoldFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * Each constant fixes one kind from 0 to 8. The names are only labels, and the behaviour is
     * whatever invoke does for that kind.
     */
    public static final ContextFoldFunction CLOSE_ON_CANCEL = new ContextFoldFunction(0);
    public static final ContextFoldFunction JOIN_NAMES = new ContextFoldFunction(1);
    public static final ContextFoldFunction FOLD_CONTEXT = new ContextFoldFunction(2);
    public static final ContextFoldFunction FOLD_CONTEXT_SECOND = new ContextFoldFunction(3);
    public static final ContextFoldFunction RETURN_TRUE = new ContextFoldFunction(4);
    public static final ContextFoldFunction INCREMENT = new ContextFoldFunction(5);
    public static final ContextFoldFunction RETURN_FIRST = new ContextFoldFunction(6);
    public static final ContextFoldFunction RETURN_NULL = new ContextFoldFunction(7);
    public static final ContextFoldFunction RETURN_SECOND = new ContextFoldFunction(8);
    // selects which of the merged two-argument functions this instance runs
    public final int kind;

    public ContextFoldFunction(int kind) {
        super(2);
        this.kind = kind;
    }

    /**
     * Kind 2 drops element's key from acc and re-adds element, keeping any ContinuationInterceptor element as the
     * last element. If nothing else remains, element alone is returned. Other kinds
     * just call acc.plus(element).
     */
    public final CoroutineContext foldContext(CoroutineContext.Element element, CoroutineContext acc) {
        CoroutineContext result = element;
        switch (this.kind) {
            case 2:
                intrinsics.Intrinsics.checkNotNullParameter("acc", acc);
                intrinsics.Intrinsics.checkNotNullParameter("element", element);
                // Example: acc holds a Job and a dispatcher, and element is a name. remaining is
                // acc minus the name key, the dispatcher is found, rest holds only the Job, and
                // the result is ((Job, name), dispatcher).
                CoroutineContext remaining = acc.minusKey(element.getKey());
                EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
                // If acc held nothing but element's key, remaining is empty and element alone is
                // the result.
                if (remaining != empty) {
                    ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
                    ContinuationInterceptor found = remaining.get(key);
                    if (found == null) {
                        result = new CombinedContext(remaining, element);
                    } else {
                        CoroutineContext rest = remaining.minusKey(key);
                        result = rest == empty ? new CombinedContext(element, found) : new CombinedContext(new CombinedContext(rest, element), found);
                    }
                }
                return result;
            default:
                return acc.plus(element);
        }
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        boolean empty = true;
        switch (kind) {
            case 0:
                StoreMessage message = (StoreMessage) first;
                Throwable cause = (Throwable) second;
                intrinsics.Intrinsics.checkNotNullParameter("msg", message);
                if (message instanceof UpdateMessage) {
                    UpdateMessage update = (UpdateMessage) message;
                    if (cause == null) {
                        // A pending update always receives a non-null cause; messages other than
                        // UpdateMessage are ignored.
                        cause = new CancellationException("DataStore scope was cancelled before updateData could complete");
                    }
                    update.ack.completeExceptionally(cause);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                String acc = (String) first;
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                intrinsics.Intrinsics.checkNotNullParameter("acc", acc);
                intrinsics.Intrinsics.checkNotNullParameter("element", element);
                if (acc.length() != 0) {
                    empty = false;
                }
                // Folding elements A then B from an empty string gives "A", then "A, B".
                return empty ? element.toString() : acc + ", " + element;
            case 2:
                // Fold passes the accumulator first and the element second, so the arguments are
                // swapped to fit foldContext.
                return foldContext((CoroutineContext.Element) second, (CoroutineContext) first);
            case 3:
                return foldContext((CoroutineContext.Element) second, (CoroutineContext) first);
            case 4:
                // Returns the first argument re-boxed and ignores the second.
                return Boolean.valueOf(((Boolean) first).booleanValue());
            case 5:
                // Counts fold steps: an accumulator of 3 becomes 4, whatever the second argument
                // is.
                return Integer.valueOf(((Number) first).intValue() + 1);
            case 6:
                return first;
            case 7:
                intrinsics.NullOnlyCast.check(first);
                return null;
            // Kind 8 and any higher kind return the first argument unchanged, like kind 6.
            default:
                return first;
        }
    }
}
