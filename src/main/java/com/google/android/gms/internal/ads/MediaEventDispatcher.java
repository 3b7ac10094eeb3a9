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

    public final MediaPeriodId a;

    // Both variants start with an empty listener list and no dispatcher.
    public MediaEventDispatcher(int i) {
        this(new CopyOnWriteArrayList(), null);
    }

    /**
     * The list is kept by reference, not copied, so changes made through the caller's list show up
     * here.
     */
    public MediaEventDispatcher(CopyOnWriteArrayList listeners, MediaPeriodId eventDispatcher) {
        this.b = listeners;
        this.a = eventDispatcher;
    }

    public final void a(final MediaLoadData event) {
        // CopyOnWriteArrayList iterators see a snapshot, so entries added or removed during
        // dispatch don't affect this pass.
        Iterator it = this.b.iterator();
        while (it.hasNext()) {
            ListenerAndHandler entry = (ListenerAndHandler) it.next();
            EventTask task = new EventTask(this, entry.b, event, 12);
            HandlerUtil.h(entry.a, task);
        }
    }

    /**
     * b, c and e differ only in the trailing int passed to LoadEventTask.
     */
    public final void b(final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData) {
        Iterator it = this.b.iterator();
        while (it.hasNext()) {
            ListenerAndHandler entry = (ListenerAndHandler) it.next();
            LoadEventTask task = new LoadEventTask(this, entry.b, loadEventInfo, mediaLoadData, 2);
            HandlerUtil.h(entry.a, task);
        }
    }

    public final void c(final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData) {
        Iterator it = this.b.iterator();
        while (it.hasNext()) {
            ListenerAndHandler entry = (ListenerAndHandler) it.next();
            LoadEventTask task = new LoadEventTask(this, entry.b, loadEventInfo, mediaLoadData, 1);
            HandlerUtil.h(entry.a, task);
        }
    }

    public final void d(final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData, final IOException error, final boolean wasCanceled) {
        Iterator it = this.b.iterator();
        while (it.hasNext()) {
            ListenerAndHandler entry = (ListenerAndHandler) it.next();
            LoadErrorTask task = new LoadErrorTask(this, entry.b, loadEventInfo, mediaLoadData, error, wasCanceled, 1);
            HandlerUtil.h(entry.a, task);
        }
    }

    public final void e(final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData) {
        Iterator it = this.b.iterator();
        while (it.hasNext()) {
            ListenerAndHandler entry = (ListenerAndHandler) it.next();
            LoadEventTask task = new LoadEventTask(this, entry.b, loadEventInfo, mediaLoadData, 0);
            HandlerUtil.h(entry.a, task);
        }
    }
}
