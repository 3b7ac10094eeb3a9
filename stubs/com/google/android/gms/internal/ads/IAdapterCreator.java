// Stands in for the Google Mobile Ads SDK's mediation adapter-creator interface (IAdapterCreator).
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface IAdapterCreator extends IInterface {
    IMediationAdapter getMediationAdapter(String className);

    IRtbAdapter getRtbAdapter(String className);

    boolean H(String className);

    boolean L(String className);
}
