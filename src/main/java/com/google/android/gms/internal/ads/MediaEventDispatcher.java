package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Fans each event out to every registered entry, creating one task per entry. With no entries,
 * nothing happens.
 */
public final class MediaEventDispatcher {
    public final CopyOnWriteArrayList b;

    public final cn1 a;

    // Both variants start with an empty listener list and no dispatcher.
    public MediaEventDispatcher(int i) {
        this(new CopyOnWriteArrayList(), null);
    }

    /**
     * The list is kept by reference, not copied, so changes made through the caller's list show up
     * here.
     */
    public MediaEventDispatcher(CopyOnWriteArrayList listeners, cn1 eventDispatcher) {
        this.b = listeners;
        this.a = eventDispatcher;
    }

    public final void a(final pj1 event) {
        // CopyOnWriteArrayList iterators see a snapshot, so entries added or removed during
        // dispatch don't affect this pass.
        Iterator it = this.b.iterator();
        while (it.hasNext()) {
            fn1 entry = (fn1) it.next();
            m_2 task = new m_2(this, entry.b, event, 12);
            sv0.h(entry.a, task);
        }
    }

    /**
     * b, c and e differ only in the trailing int passed to en1.
     */
    public final void b(final vm1 loadEventInfo, final pj1 mediaLoadData) {
        Iterator it = this.b.iterator();
        while (it.hasNext()) {
            fn1 entry = (fn1) it.next();
            en1 task = new en1(this, entry.b, loadEventInfo, mediaLoadData, 2);
            sv0.h(entry.a, task);
        }
    }

    public final void c(final vm1 loadEventInfo, final pj1 mediaLoadData) {
        Iterator it = this.b.iterator();
        while (it.hasNext()) {
            fn1 entry = (fn1) it.next();
            en1 task = new en1(this, entry.b, loadEventInfo, mediaLoadData, 1);
            sv0.h(entry.a, task);
        }
    }

    public final void d(final vm1 loadEventInfo, final pj1 mediaLoadData, final IOException error, final boolean wasCanceled) {
        Iterator it = this.b.iterator();
        while (it.hasNext()) {
            fn1 entry = (fn1) it.next();
            ri1 task = new ri1(this, entry.b, loadEventInfo, mediaLoadData, error, wasCanceled, 1);
            sv0.h(entry.a, task);
        }
    }

    public final void e(final vm1 loadEventInfo, final pj1 mediaLoadData) {
        Iterator it = this.b.iterator();
        while (it.hasNext()) {
            fn1 entry = (fn1) it.next();
            en1 task = new en1(this, entry.b, loadEventInfo, mediaLoadData, 0);
            sv0.h(entry.a, task);
        }
    }
}
