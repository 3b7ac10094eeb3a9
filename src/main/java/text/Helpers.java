package text;

import java.util.Objects;

public final class Helpers {

    private Helpers() {
    }

    /**
     * Throws NullPointerException when the value is null.
     */
    public static void check(Object value) {
        Objects.requireNonNull(value);
    }
}
