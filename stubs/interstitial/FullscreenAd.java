// Stands in for the Google Mobile Ads SDK's full-screen ad (interstitial / app open): load and show.
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adload.AdLoadListener;
import adloader.AdLoadRequest;
import adsapi.LoadError;

import com.google.android.gms.internal.ads.LoadedFullscreenAd;

public abstract class FullscreenAd {

    public static final String DOMAIN = "com.google.android.gms.ads";

    /** Answers on the main looper: a LoadedFullscreenAd for a request that can be served, otherwise a LoadError. */
    public static void load(Context ctx, final String adUnitId, AdLoadRequest request, final AdLoadListener listener) {
        final int code = request.check(ctx, adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (code < 0) {
                listener.onLoaded(new LoadedFullscreenAd(adUnitId));
            } else {
                listener.onFailedToLoad(new LoadError(code, AdLoadRequest.message(code, adUnitId), DOMAIN));
            }
        });
    }

    public abstract void show(Activity activity);
}
