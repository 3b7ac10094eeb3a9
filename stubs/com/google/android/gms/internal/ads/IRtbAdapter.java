// Stands in for the Google Mobile Ads SDK's RTB adapter interface (IRtbAdapter).
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface IRtbAdapter extends IInterface {
}
