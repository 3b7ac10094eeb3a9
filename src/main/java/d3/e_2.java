package d3;

import com.bumptech.glide.load.Encoder;

/**
 * An encoder registered for a data class.
 */
public final class e_2 {
    public final Class<?> a;
    public final Encoder<?> b;

    public e_2(Class<?> dataClass, Encoder<?> encoder) {
        this.a = dataClass;
        this.b = encoder;
    }
}
