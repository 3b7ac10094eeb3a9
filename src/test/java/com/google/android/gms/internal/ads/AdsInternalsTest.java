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

import concurrent.PendingResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdsInternalsTest {

    /** An adapter creator that knows one adapter class and has no adapter objects. */
    static final class Creator extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
            String className = data.readString();
            reply.writeNoException();
            if (code == 2 || code == 4) {
                reply.writeInt("known.Adapter".equals(className) ? 1 : 0);
            } else {
                reply.writeStrongBinder(null);
            }
            return true;
        }
    }

    @Test
    public void adapterCreatorProxyAsksTheRemoteSide() {
        ll proxy = new ll(new Creator());
        assertTrue(proxy.H("known.Adapter"));
        assertFalse(proxy.L("other.Adapter"));
        assertNull(proxy.A("known.Adapter"));
    }

    @Test
    public void dispatcherSendsEachEventToEveryListener() {
        List<String> seen = new ArrayList<>();
        cn1 period = new cn1("period");
        MediaEventListener listener = new MediaEventListener() {
            public void onLoadStarted(cn1 p, vm1 i, pj1 d) { seen.add("started " + p.periodUid); }
            public void onLoadCompleted(cn1 p, vm1 i, pj1 d) { seen.add("completed"); }
            public void onLoadCanceled(cn1 p, vm1 i, pj1 d) { seen.add("canceled"); }
            public void onLoadError(cn1 p, vm1 i, pj1 d, IOException e, boolean c) { seen.add("error " + e.getMessage() + " " + c); }
            public void onDownstreamFormatChanged(cn1 p, pj1 d) { seen.add("format"); }
        };
        CopyOnWriteArrayList<fn1> listeners = new CopyOnWriteArrayList<>();
        listeners.add(new fn1(new Handler(Looper.getMainLooper()), listener));
        ll1 dispatcher = new ll1(listeners, period);
        vm1 info = new vm1();
        pj1 data = new pj1();
        dispatcher.e(info, data);
        dispatcher.b(info, data);
        dispatcher.c(info, data);
        dispatcher.d(info, data, new IOException("eof"), true);
        dispatcher.a(data);
        assertEquals("[started period, completed, canceled, error eof true, format]", seen.toString());
    }

    @Test
    public void identityAsyncFunctionReturnsItsInputFuture() {
        PendingResult<Object> future = new PendingResult<Object>() {
            public void addListener(Runnable r, Executor e) { }
            public boolean cancel(boolean b) { return false; }
            public boolean isCancelled() { return false; }
            public boolean isDone() { return true; }
            public Object get() { return null; }
            public Object get(long t, TimeUnit u) { return null; }
        };
        assertSame(future, o00.a.f(future));
    }
}
