// Stands in for the Google Mobile Ads SDK's media load data (what is loaded, for which track and time range).
package com.google.android.gms.internal.ads;

public final class MediaLoadData {
    public MediaLoadData() {
    }
}
