package f;

/**
 * Holds the wrapped database of an open helper once it has one.
 */
public final class o0_2 {
    public Object a;

    public o0_2(int kind, Object value) {
        this.a = value;
    }
}
