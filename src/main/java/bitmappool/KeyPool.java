package bitmappool;

import pools.BasePool;

/**
 * Recycles the size keys of the bitmap pool.
 */
public final class KeyPool extends BasePool {

    // The int only tells which pool the build made; there is one kind here.
    public KeyPool(int kind) {
    }

    @Override
    protected Object create() {
        return new SizeKey(this);
    }
}
