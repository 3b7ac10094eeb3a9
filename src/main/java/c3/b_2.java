package c3;

/**
 * A registered transcode pair: from class a to class b.
 */
public final class b_2 {
    public final Class<?> a;
    public final Class<?> b;

    public b_2(Class<?> fromClass, Class<?> toClass) {
        this.a = fromClass;
        this.b = toClass;
    }
}
