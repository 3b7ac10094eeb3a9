/*
 * Fans media load and format events out to registered listeners, each on its own handler. Every
 * event method walks the listener list and builds one task per entry from this dispatcher, the
 * entry's listener, the event data and an int tag. It then hands the task to that entry's handler
 * through HandlerUtil. Because the list is a CopyOnWriteArrayList, each loop iterates a snapshot,
 * so listeners added or removed mid-dispatch do not disturb it.
 */
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MediaEventDispatcher {
    /**
     * Raw list of ListenerAndHandler entries; every loop casts each element to that type, so
     * anything else stored here fails at dispatch.
     */
    public final CopyOnWriteArrayList listeners;

    public final MediaPeriodId mediaPeriodId;

    // Both variants start with an empty listener list and no mediaPeriodId.
    public MediaEventDispatcher(int i) {
        // The int argument is not read.
        this(new CopyOnWriteArrayList(), null);
    }

    public MediaEventDispatcher(CopyOnWriteArrayList listeners, MediaPeriodId mediaPeriodId) {
        this.listeners = listeners;
        this.mediaPeriodId = mediaPeriodId;
    }

    public final void downstreamFormatChanged(final MediaLoadData event) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerAndHandler entry = (ListenerAndHandler) it.next();
            // A fresh task per entry, so each one carries its own listener; format changes use tag
            // 12.
            EventTask task = new EventTask(this, entry.listener, event, 12);
            HandlerUtil.runOnHandlerThread(entry.handler, task);
        }
    }

    /**
     * loadCompleted, loadCanceled and loadStarted differ only in the trailing int passed to LoadEventTask.
     */
    public final void loadCompleted(final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerAndHandler entry = (ListenerAndHandler) it.next();
            LoadEventTask task = new LoadEventTask(this, entry.listener, loadEventInfo, mediaLoadData, 2);
            HandlerUtil.runOnHandlerThread(entry.handler, task);
        }
    }

    public final void loadCanceled(final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerAndHandler entry = (ListenerAndHandler) it.next();
            LoadEventTask task = new LoadEventTask(this, entry.listener, loadEventInfo, mediaLoadData, 1);
            HandlerUtil.runOnHandlerThread(entry.handler, task);
        }
    }

    public final void loadError(final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData, final IOException error, final boolean wasCanceled) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerAndHandler entry = (ListenerAndHandler) it.next();
            // The IOException and the wasCanceled flag reach every listener unchanged, on a
            // LoadErrorTask tagged 1.
            LoadErrorTask task = new LoadErrorTask(this, entry.listener, loadEventInfo, mediaLoadData, error, wasCanceled, 1);
            HandlerUtil.runOnHandlerThread(entry.handler, task);
        }
    }

    public final void loadStarted(final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerAndHandler entry = (ListenerAndHandler) it.next();
            // LoadEventTask tags across these methods: started 0, canceled 1, completed 2.
            LoadEventTask task = new LoadEventTask(this, entry.listener, loadEventInfo, mediaLoadData, 0);
            HandlerUtil.runOnHandlerThread(entry.handler, task);
        }
    }
}
