// Stands in for the Google Mobile Ads SDK's AdLoader (loads native ads through its handle).
package adloader;

import android.content.Context;

import sdk.AdLoaderAdapter;

public final class AdLoader {

    public final Context context;
    public final AdLoaderAdapter handle;

    public AdLoader(Context context, AdLoaderAdapter handle) {
        this.context = context;
        this.handle = handle;
    }

    public void loadAd(AdLoadRequest request) {
        handle.load(request);
    }
}
