package compat;

import java.util.Objects;

public final class CutoutCompat {

    /** Fails on a null display cutout before its bounding rects are read. */
    public static void check(Object cutout) {
        Objects.requireNonNull(cutout);
    }
}
