/*
 * Checks three pieces of ad-library internals under Robolectric: a binder proxy talking to a fake
 * remote adapter creator, an event dispatcher forwarding media load events to registered
 * listeners, and an identity async function. Each test builds its own inputs, so no state is
 * shared between tests. The dispatcher test records each listener call in a list and compares the
 * resulting order as one string.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdsInternalsTest {

    /** An adapter creator that knows one adapter class and has no adapter objects. */
    static final class Creator extends Binder {
        /**
         * Treats every transaction as a successful remote call. The interface token is checked
         * first, so a caller that writes a different descriptor makes enforceInterface throw. It
         * then reads one class name and writes the no-exception header before the result.
         */
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
            String className = data.readString();
            reply.writeNoException();
            // Codes 2 and 4 get an int: 1 only for "known.Adapter", so "other.Adapter" gets 0.
            // Every other code gets a null binder, and the test expects getMediationAdapter to
            // return null from it.
            if (code == 2 || code == 4) {
                reply.writeInt("known.Adapter".equals(className) ? 1 : 0);
            } else {
                reply.writeStrongBinder(null);
            }
            // Returning true marks the code as handled, so the reply parcel goes back to the
            // caller.
            return true;
        }
    }

    @Test
    public void adapterCreatorProxyAsksTheRemoteSide() {
        AdapterCreatorProxy proxy = new AdapterCreatorProxy(new Creator());
        assertTrue(proxy.H("known.Adapter"));
        assertFalse(proxy.L("other.Adapter"));
        assertNull(proxy.getMediationAdapter("known.Adapter"));
    }

    @Test
    public void dispatcherSendsEachEventToEveryListener() {
        List<String> seen = new ArrayList<>();
        MediaPeriodId period = new MediaPeriodId();
        // Each call on this dynamic proxy records the method name. A trailing "?" is added when
        // the first argument is not the very same period object, so a dispatcher that passed a
        // different MediaPeriodId would change the expected string.
        Object listener = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {MediaEventListener.class},
                (proxy, method, args) -> seen.add(method.getName() + (args[0] == period ? "" : "?")));
        CopyOnWriteArrayList<ListenerAndHandler> listeners = new CopyOnWriteArrayList<>();
        listeners.add(new ListenerAndHandler(new Handler(Looper.getMainLooper()), listener));
        MediaEventDispatcher dispatcher = new MediaEventDispatcher(listeners, period);
        dispatcher.loadStarted(new LoadEventInfo(), new MediaLoadData());
        dispatcher.loadCompleted(new LoadEventInfo(), new MediaLoadData());
        dispatcher.loadCanceled(new LoadEventInfo(), new MediaLoadData());
        dispatcher.loadError(new LoadEventInfo(), new MediaLoadData(), new IOException(), true);
        dispatcher.downstreamFormatChanged(new MediaLoadData());
        // The expected list follows the call order above, with one entry per event and no "?"
        // marks. So each event reached the single listener, carrying the dispatcher's own period.
        assertEquals("[onLoadStarted, onLoadCompleted, onLoadCanceled, onLoadError, onDownstreamFormatChanged]", seen.toString());
    }

    @Test
    public void identityAsyncFunctionReturnsItsInputFuture() {
        // Every method of this proxy future returns null; only its identity matters, because apply
        // must hand back the same object.
        Object future = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {ListenableFuture.class}, (p, m, a) -> null);
        assertSame(future, IdentityAsyncFunction.INSTANCE.apply(future));
    }
}
