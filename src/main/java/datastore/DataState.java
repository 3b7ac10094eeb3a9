package datastore;

/**
 * The store's current value and its hash.
 */
public final class DataState extends StoreState {
    public final Object value;
    public final int hash;

    public DataState(Object value, int hash) {
        this.value = value;
        this.hash = hash;
    }
}
