// Stands in for the Google Mobile Ads SDK's load event info (which load, from where, how far it got).
package com.google.android.gms.internal.ads;

import android.net.Uri;

public final class vm1 {
    public long loadTaskId;
    public Uri uri;
    public long elapsedMs;
    public long bytesLoaded;

    public vm1() {
    }
}
