// Stands in for the Google Mobile Ads SDK's client registry singleton.
package sdk;

public final class AdsRegistry {

    public static final AdsRegistry instance = new AdsRegistry();

    public final ClientFactory clientFactory = new ClientFactory();
}
