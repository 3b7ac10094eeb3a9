// Stands in for the Google Mobile Ads SDK's mediation adapter-creator interface (IAdapterCreator).
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface IAdapterCreator extends IInterface {
    IMediationAdapter A(String className);

    IRtbAdapter v(String className);

    boolean H(String className);

    boolean L(String className);
}
