package datastore;

/**
 * The store's last state once its scope has ended; reading it throws a.
 */
public final class FinalState extends StoreState {
    public final Throwable a;

    public FinalState(Throwable error) {
        this.a = error;
    }
}
