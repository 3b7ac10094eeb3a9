// Stands in for the Google Mobile Ads SDK's mediation adapter interface (IMediationAdapter).
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface IMediationAdapter extends IInterface {
}
