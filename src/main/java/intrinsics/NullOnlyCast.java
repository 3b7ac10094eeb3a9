package intrinsics;

/**
 * What is left of a cast to a type that never has instances here: only null passes.
 */
public final class NullOnlyCast {
    private NullOnlyCast() {
    }

    public static void check(Object o) {
        if (o != null) {
            throw new ClassCastException(o.getClass().getName() + " has no such type here");
        }
    }
}
