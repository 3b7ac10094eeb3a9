package collection;

import androidx.collection.ArrayMap;

/**
 * A small array-backed map for caches that hold few entries.
 */
public final class SimpleMap extends ArrayMap {
}
