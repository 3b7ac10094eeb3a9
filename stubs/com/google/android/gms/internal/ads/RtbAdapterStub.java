// Stands in for the Google Mobile Ads SDK's RTB adapter stub class; only its static field is read.
package com.google.android.gms.internal.ads;

public final class RtbAdapterStub {
    public static int y;
}
