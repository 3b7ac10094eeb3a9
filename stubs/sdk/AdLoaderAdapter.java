// Stands in for the Google Mobile Ads SDK's ad loader handle that an AdLoader talks to.
package sdk;

import adloader.AdLoadRequest;

public final class AdLoaderAdapter {

    public final AdLoaderStub backend;

    public AdLoaderAdapter(AdLoaderStub backend) {
        this.backend = backend;
    }

    public void load(AdLoadRequest request) {
        backend.load(request);
    }
}
