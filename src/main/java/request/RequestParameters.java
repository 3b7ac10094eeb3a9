package request;

import debug.DebugSettings;

/**
 * What a consent information update asks with: debug settings, app id, ad tracking limit.
 */
public final class RequestParameters {

    public DebugSettings debugSettings;
    public String appId;
    public boolean limitAdTracking;

    public RequestParameters() {
    }

    public RequestParameters(RequestParameters builder) {
        this.debugSettings = builder.debugSettings;
        this.appId = builder.appId;
        this.limitAdTracking = builder.limitAdTracking;
    }
}
