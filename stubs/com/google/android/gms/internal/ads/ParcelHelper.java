// Stands in for the Google Mobile Ads SDK's Parcel helper; only its class loader is read.
package com.google.android.gms.internal.ads;

public final class ParcelHelper {
    public static final ClassLoader a = ParcelHelper.class.getClassLoader();
}
