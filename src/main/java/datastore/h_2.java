package datastore;

/**
 * The store's last state once its scope has ended; reading it throws a.
 */
public final class h_2 extends l0_2 {
    public final Throwable a;

    public h_2(Throwable error) {
        this.a = error;
    }
}
