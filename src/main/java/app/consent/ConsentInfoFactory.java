package app.consent;

/**
 * Builds the consent information service over the request builder its provider gives.
 */
public final class ConsentInfoFactory implements Provider {

    public final Provider requestBuilderProvider;

    public ConsentInfoFactory(Provider requestBuilderProvider) {
        this.requestBuilderProvider = requestBuilderProvider;
    }

    @Override
    public shared.ConsentInfo get() {
        return new shared.ConsentInfo(requestBuilderProvider.get());
    }
}
