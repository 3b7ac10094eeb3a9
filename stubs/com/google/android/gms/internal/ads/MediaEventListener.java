// Stands in for the Google Mobile Ads SDK's media source event listener, the receiver of MediaEventDispatcher's events.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public interface MediaEventListener {
    void onLoadStarted(cn1 period, vm1 info, pj1 data);

    void onLoadCompleted(cn1 period, vm1 info, pj1 data);

    void onLoadCanceled(cn1 period, vm1 info, pj1 data);

    void onLoadError(cn1 period, vm1 info, pj1 data, IOException error, boolean wasCanceled);

    void onDownstreamFormatChanged(cn1 period, pj1 data);
}
