// Stands in for the Google Mobile Ads SDK's media source event listener, the receiver of MediaEventDispatcher's events.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public interface MediaEventListener {
    void onLoadStarted(MediaPeriodId period, LoadEventInfo info, MediaLoadData data);

    void onLoadCompleted(MediaPeriodId period, LoadEventInfo info, MediaLoadData data);

    void onLoadCanceled(MediaPeriodId period, LoadEventInfo info, MediaLoadData data);

    void onLoadError(MediaPeriodId period, LoadEventInfo info, MediaLoadData data, IOException error, boolean wasCanceled);

    void onDownstreamFormatChanged(MediaPeriodId period, MediaLoadData data);
}
