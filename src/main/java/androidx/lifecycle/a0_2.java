package androidx.lifecycle;

import java.util.HashMap;

/**
 * The image loader registry's cache of loaders by model class. The obfuscated build placed it in
 * this package.
 */
public final class a0_2 extends HashMap {

    // The int only tells which map the build made; there is one kind here.
    public a0_2(int kind) {
    }
}
