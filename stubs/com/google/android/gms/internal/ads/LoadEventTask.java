// Stands in for the Google Mobile Ads SDK's load event task: kind 0 load started, 1 load canceled, 2 load completed.
package com.google.android.gms.internal.ads;

public final class LoadEventTask implements Runnable {
    public final MediaEventDispatcher dispatcher;
    public final Object listener;
    public final LoadEventInfo info;
    public final MediaLoadData data;
    public final int kind;

    public LoadEventTask(MediaEventDispatcher dispatcher, Object listener, LoadEventInfo info, MediaLoadData data, int kind) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.info = info;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
        MediaEventListener target = (MediaEventListener) listener;
        switch (kind) {
            case 0:
                target.onLoadStarted(dispatcher.mediaPeriodId, info, data);
                break;
            case 1:
                target.onLoadCanceled(dispatcher.mediaPeriodId, info, data);
                break;
            default:
                target.onLoadCompleted(dispatcher.mediaPeriodId, info, data);
                break;
        }
    }
}
