package datastore;

/**
 * The store's last state once its scope has ended; reading it throws finalException.
 */
public final class FinalState extends StoreState {
    public final Throwable finalException;

    public FinalState(Throwable error) {
        this.finalException = error;
    }
}
