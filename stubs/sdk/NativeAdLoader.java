// Stands in for the Google Mobile Ads SDK's native ad loader: delivers a placeholder NativeAd to its
// listeners when the request can be served.
package sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import adloader.AdLoadRequest;

import com.google.android.gms.internal.ads.ListenerWrapper;

import java.util.ArrayList;
import java.util.List;

public final class NativeAdLoader extends AdLoaderStub {

    public final Context context;
    public final String adUnitId;
    public final List<ListenerWrapper> listeners = new ArrayList<>();

    public NativeAdLoader(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void addNativeAdListener(ListenerWrapper listener) throws RemoteException {
        listeners.add(listener);
    }

    public AdLoaderAdapter build() throws RemoteException {
        return new AdLoaderAdapter(this);
    }

    @Override
    public void load(AdLoadRequest request) {
        if (request.check(context, adUnitId) >= 0) {
            // A request that cannot be served notifies no one here, whereas the SDK reports a load
            // failure to the ad listener.
            return;
        }
        final List<ListenerWrapper> targets = new ArrayList<>(listeners);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (ListenerWrapper listener : targets) {
                listener.onNativeAdLoaded(new NativeAd(adUnitId));
            }
        });
    }
}
