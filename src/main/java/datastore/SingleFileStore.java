package datastore;

import androidx.datastore.core.DataStore;
import androidx.datastore.core.Serializer;
import androidx.datastore.core.SimpleActor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The app's own single-file store: one value kept in the file that produceFile produces, one active store per
 * file, updates applied one at a time by an actor and written to a scratch file that then replaces
 * the file.
 */
public final class SingleFileStore implements DataStore<Object> {
    // the state before the file is first read
    public static final StoreState UNINIT = new StoreState() {
    };
    // the absolute paths of the files that active stores hold, guarded by activeFilesLock
    public static final Set<String> activeFiles = new LinkedHashSet<>();
    public static final Object activeFilesLock = new Object();
    public final Function0 produceFile;
    public final Serializer serializer;
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(UNINIT);
    private final Lazy file = LazyKt.lazy(new LazyProvider(0, this));
    private SimpleActor actor;

    public SingleFileStore(Function0 produceFile, Serializer serializer) {
        this.produceFile = produceFile;
        this.serializer = serializer;
    }

    /**
     * Starts taking updates in scope. When the scope ends, CallbackFunction kind 0 ends this store
     * and releases its file; updates still queued then fail through ContextFoldFunction kind 0.
     */
    public final void start(CoroutineScope scope) {
        this.actor = new SimpleActor(scope, new CallbackFunction(0, this), ContextFoldFunction.CLOSE_ON_CANCEL,
                (Function2) (message, cont) -> applyUpdate(this, (UpdateMessage) message, (Continuation) cont));
    }

    /** The store's file, registered as active on first use. */
    public File getFile() {
        return (File) this.file.getValue();
    }

    /** Each collection first reads the file if nothing is read yet; a failed read fails the collection. */
    @Override
    public Flow<Object> getData() {
        Flow dropped = FlowKt.dropWhile(this.state, new ScopeCheckSuspend(UNINIT, null));
        Flow values = FlowKt.map(dropped, (Function2) (state, cont) -> {
            if (state instanceof FinalState) {
                throw new IllegalStateException("This scope has been cancelled", ((FinalState) state).finalException);
            }
            return ((DataState) state).value;
        });
        return FlowKt.onStart(values, (Function2) (collector, cont) -> {
            try {
                readState();
            } catch (Exception failure) {
                throw SingleFileStore.<RuntimeException>rethrow(failure);
            }
            return Unit.INSTANCE;
        });
    }

    /** Throws failure as it is, checked or not, as Kotlin callers expect. */
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException rethrow(Throwable failure) throws T {
        throw (T) failure;
    }

    @Override
    public Object updateData(Function2 transform, Continuation cont) {
        CompletableDeferred ack = CompletableDeferredKt.CompletableDeferred(null);
        this.actor.offer(new UpdateMessage(transform, ack, (StoreState) this.state.getValue(), cont.getContext()));
        return ack.await(cont);
    }

    /** The current data, read from the file (or the serializer's default) the first time. */
    final DataState readState() throws Exception {
        Object state = this.state.getValue();
        if (state instanceof DataState) {
            return (DataState) state;
        }
        if (state instanceof FinalState) {
            throw new IllegalStateException("This scope has been cancelled", ((FinalState) state).finalException);
        }
        Object value;
        try (FileInputStream in = new FileInputStream(getFile())) {
            value = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> this.serializer.readFrom(in, c));
        } catch (FileNotFoundException missing) {
            if (getFile().exists()) {
                throw missing;
            }
            value = this.serializer.getDefaultValue();
        }
        DataState data = new DataState(value, value == null ? 0 : value.hashCode());
        this.state.setValue(data);
        return data;
    }

    /** Writes value to a scratch file, syncs it and moves it over the store's file. */
    final void writeData(Object value) throws Exception {
        File target = getFile();
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        File scratch = new File(target.getAbsolutePath() + ".tmp");
        try (FileOutputStream out = new FileOutputStream(scratch)) {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> this.serializer.writeTo(value, new WrappedOutputStream(out), c));
            out.getFD().sync();
        }
        if (!scratch.renameTo(target)) {
            throw new IOException("Unable to rename " + scratch + " to " + target);
        }
    }

    /**
     * Applies one update: runs its transform on the current value and, when the result differs,
     * writes it and publishes it; the update's ack gets the new value or the failure. Resumed by
     * DataStoreContinuation when the transform suspends.
     */
    public static Object applyUpdate(SingleFileStore s, UpdateMessage update, Continuation cont) {
        DataStoreContinuation k;
        if (cont instanceof DataStoreContinuation && (((DataStoreContinuation) cont).stateFlags & Integer.MIN_VALUE) != 0) {
            k = (DataStoreContinuation) cont;
            k.stateFlags -= Integer.MIN_VALUE;
        } else {
            k = new DataStoreContinuation(s, cont);
        }
        Object next;
        try {
            switch (k.stateFlags) {
                case 0:
                    k.store = s;
                    k.lock = update.ack;
                    DataState current = s.readState();
                    k.value = current;
                    k.stateFlags = 1;
                    next = update.transform.invoke(current.value, k);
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
            if (!intrinsics.Intrinsics.areEqual(((DataState) k.value).value, next)) {
                k.store.writeData(next);
                k.store.state.setValue(new DataState(next, next == null ? 0 : next.hashCode()));
            }
            k.lock.complete(next);
        } catch (Throwable failure) {
            k.lock.completeExceptionally(failure);
        }
        return Unit.INSTANCE;
    }
}
