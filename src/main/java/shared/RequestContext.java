package shared;

/**
 * The pieces one consent request is built from: the client, the activity, debug settings and the
 * request parameters.
 */
public final class RequestContext {
    public final Object client;
    public final Object activity;
    public final Object debugSettings;
    public final Object parameters;

    public RequestContext(Object client, Object activity, Object debugSettings, Object parameters) {
        this.client = client;
        this.activity = activity;
        this.debugSettings = debugSettings;
        this.parameters = parameters;
    }
}
