package app.headers.internal;

import com.bumptech.glide.load.Encoder;

/**
 * An encoder registered for a data class.
 */
public final class EncoderEntry {
    public final Class<?> a;
    public final Encoder<?> b;

    public EncoderEntry(Class<?> dataClass, Encoder<?> encoder) {
        this.a = dataClass;
        this.b = encoder;
    }
}
