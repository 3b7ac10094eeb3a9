package datastore;

/**
 * The store's current value and its hash.
 */
public final class DataState extends StoreState {
    public final Object a;
    public final int b;

    public DataState(Object value, int hash) {
        this.a = value;
        this.b = hash;
    }
}
