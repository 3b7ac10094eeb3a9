// Stands in for the Google Mobile Ads SDK's load error (code, message, domain).
package adsapi;

public final class LoadError {

    public final int code;
    public final Object message;
    public final String domain;

    public LoadError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }
}
