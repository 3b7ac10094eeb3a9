// Stands in for the Google Mobile Ads SDK's ad request, built from an AdOptions builder.
package adloader;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import base.AdOptions;

public final class AdLoadRequest {

    public static final int ERROR_INTERNAL = 0;
    public static final int ERROR_INVALID_REQUEST = 1;
    public static final int ERROR_NETWORK = 2;

    public final AdOptions options;

    public AdLoadRequest(AdOptions options) {
        this.options = options;
    }

    /** A request needs an ad unit id; any non-blank name serves here. */
    public static boolean isValidUnitId(String adUnitId) {
        return adUnitId != null && !adUnitId.trim().isEmpty();
    }

    /**
     * Checks this request for the given context and unit id. Returns the error code, or -1 when
     * the request can be served: a bad unit id is an invalid request, a missing network a network
     * error, a finishing activity an internal error.
     */
    public int check(Context ctx, String adUnitId) {
        if (!isValidUnitId(adUnitId)) {
            return ERROR_INVALID_REQUEST;
        }
        if (ctx instanceof Activity && ((Activity) ctx).isFinishing()) {
            return ERROR_INTERNAL;
        }
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            return ERROR_NETWORK;
        }
        return -1;
    }

    public static String message(int code, String adUnitId) {
        switch (code) {
            case ERROR_INVALID_REQUEST:
                return "Invalid ad unit ID: " + adUnitId;
            case ERROR_NETWORK:
                return "Network error.";
            default:
                return "The ad request was made from a finishing activity.";
        }
    }
}
