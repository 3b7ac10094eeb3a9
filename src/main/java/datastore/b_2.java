package datastore;

/**
 * The store's current value and its hash.
 */
public final class b_2 extends l0_2 {
    public final Object a;
    public final int b;

    public b_2(Object value, int hash) {
        this.a = value;
        this.b = hash;
    }
}
