// Stands in for the Google Mobile Ads SDK's load error task.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public final class LoadErrorTask implements Runnable {
    public final MediaEventDispatcher dispatcher;
    public final Object listener;
    public final LoadEventInfo info;
    public final MediaLoadData data;
    public final IOException error;
    public final boolean wasCanceled;
    public final int kind;

    public LoadErrorTask(MediaEventDispatcher dispatcher, Object listener, LoadEventInfo info, MediaLoadData data, IOException error, boolean wasCanceled, int kind) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.info = info;
        this.data = data;
        this.error = error;
        this.wasCanceled = wasCanceled;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((MediaEventListener) listener).onLoadError(dispatcher.mediaPeriodId, info, data, error, wasCanceled);
    }
}
