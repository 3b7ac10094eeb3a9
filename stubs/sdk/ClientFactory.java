// Stands in for the Google Mobile Ads SDK's ad-client factory held by the ads registry.
package sdk;

public final class ClientFactory {

    public ClientFactory() {
    }
}
