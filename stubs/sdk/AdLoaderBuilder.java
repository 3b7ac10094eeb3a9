// Stands in for the Google Mobile Ads SDK's native ad loader builder.
package sdk;

import android.content.Context;

import com.google.android.gms.internal.ads.LocalAdapterCreator;

public final class AdLoaderBuilder {

    public final ClientFactory clientFactory;
    public final Context context;
    public final String adUnitId;
    public final LocalAdapterCreator adapterCreator;

    public AdLoaderBuilder(ClientFactory clientFactory, Context context, String adUnitId, LocalAdapterCreator adapterCreator) {
        this.clientFactory = clientFactory;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
    }

    public Object create(Context ctx, boolean unused) {
        return new NativeAdLoader(ctx, adUnitId);
    }
}
