// Stands in for the Google Mobile Ads SDK's load event info (which load, from where, how far it got).
package com.google.android.gms.internal.ads;

public final class LoadEventInfo {
    public LoadEventInfo() {
    }
}
