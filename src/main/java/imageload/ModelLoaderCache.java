package imageload;

import java.util.HashMap;

/**
 * The image loader registry's cache of loaders by model class. The obfuscated build placed it in
 * this package.
 */
public final class ModelLoaderCache extends HashMap {

    // The int only tells which map the build made; there is one kind here.
    public ModelLoaderCache(int kind) {
    }
}
