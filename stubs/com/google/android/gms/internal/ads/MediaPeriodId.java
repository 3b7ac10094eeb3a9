// Stands in for the Google Mobile Ads SDK's media period id that load events belong to.
package com.google.android.gms.internal.ads;

public final class MediaPeriodId {
    public MediaPeriodId() {
    }
}
