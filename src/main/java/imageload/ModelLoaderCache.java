package imageload;

import java.util.HashMap;

/**
 * The image loader registry's cache of loaders by model class.
 */
public final class ModelLoaderCache extends HashMap {

    // The int is not read; there is one kind of map here.
    public ModelLoaderCache(int kind) {
    }
}
