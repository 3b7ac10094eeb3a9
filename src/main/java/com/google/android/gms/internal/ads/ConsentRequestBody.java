package com.google.android.gms.internal.ads;

import java.util.List;

/**
 * The consent request body: x app id, y ad id, z device, A language tag, B limit ad tracking,
 * C stored consent, D display, E app, F SDK, G debug flags.
 */
public final class ConsentRequestBody {
    public String x;
    public String y;
    public hardware.DeviceInfo z;
    public String A;
    public boolean B;
    public boolean C;
    public shared.DisplayInfo D;
    public app.consent.AppInfo E;
    public sdkinfo.SdkInfo F;
    public List G;

    public ConsentRequestBody() {
    }
}
