/*
 * A plain holder for the fields of a consent request; ConsentInfoUpdateTask gets one from the
 * settings client and passes it to requestStatus.
 */
package com.google.android.gms.internal.ads;

import java.util.List;

/**
 * The consent request body.
 */
public final class ConsentRequestBody {
    public String appId;
    public String adId;
    public hardware.DeviceInfo device;
    public String languageTag;
    public boolean limitAdTracking;
    public boolean storedConsent;
    public shared.DisplayInfo display;
    public app.consent.AppInfo app;
    public sdkinfo.SdkInfo sdk;
    public List debugFlags;

    public ConsentRequestBody() {
    }
}
