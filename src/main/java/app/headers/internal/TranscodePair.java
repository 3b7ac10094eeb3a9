package app.headers.internal;

/**
 * A registered transcode pair: from fromClass to toClass.
 */
public final class TranscodePair {
    public final Class<?> fromClass;
    public final Class<?> toClass;

    public TranscodePair(Class<?> fromClass, Class<?> toClass) {
        this.fromClass = fromClass;
        this.toClass = toClass;
    }
}
