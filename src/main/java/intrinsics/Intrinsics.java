/*
 * Static guards that throw with a readable message: three null checks, a throw for an
 * uninitialized lateinit property, and an equality that accepts null.
 */
package intrinsics;

import kotlin.UninitializedPropertyAccessException;

/**
 * The null and property checks that compiled Kotlin code makes, message first.
 */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNullParameter(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }

    public static void checkNotNullExpressionValue(String expression, Object value) {
        if (value == null) {
            // For example, the expression "getString(...)" with a null value gives the message
            // "getString(...) must not be null".
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        throw new UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }

    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal and a null never equals a non-null; otherwise first.equals(second)
        // decides.
        return first == null ? second == null : first.equals(second);
    }
}
