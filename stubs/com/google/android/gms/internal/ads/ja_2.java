// Stands in for the Google Mobile Ads SDK's Parcel helper; only its class loader is read.
package com.google.android.gms.internal.ads;

public final class ja_2 {
    public static final ClassLoader a = ja_2.class.getClassLoader();
}
