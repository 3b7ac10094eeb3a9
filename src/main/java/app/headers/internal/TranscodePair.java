package app.headers.internal;

/**
 * A registered transcode pair: from class a to class b.
 */
public final class TranscodePair {
    public final Class<?> a;
    public final Class<?> b;

    public TranscodePair(Class<?> fromClass, Class<?> toClass) {
        this.a = fromClass;
        this.b = toClass;
    }
}
