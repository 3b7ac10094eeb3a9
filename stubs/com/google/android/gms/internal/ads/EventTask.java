// Stands in for the Google Mobile Ads SDK's event task; kind 12 delivers a downstream format change.
package com.google.android.gms.internal.ads;

public final class EventTask implements Runnable {
    public final MediaEventDispatcher dispatcher;
    public final Object listener;
    public final MediaLoadData data;
    public final int kind;

    public EventTask(MediaEventDispatcher dispatcher, Object listener, MediaLoadData data, int kind) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 12) {
            ((MediaEventListener) listener).onDownstreamFormatChanged(dispatcher.mediaPeriodId, data);
        }
    }
}
