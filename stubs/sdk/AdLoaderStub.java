// Stands in for the Google Mobile Ads SDK's no-op ad loader backend, used when building the real one failed.
package sdk;

import adloader.AdLoadRequest;

public class AdLoaderStub {

    public AdLoaderStub() {
    }

    /** Loads nothing. */
    public void load(AdLoadRequest request) {
    }
}
