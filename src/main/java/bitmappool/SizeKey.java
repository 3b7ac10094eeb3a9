package bitmappool;

import android.graphics.Bitmap;

import app.ads.DynamicHolder;

/**
 * Looks up pooled bitmaps by width, height and config.
 */
public final class SizeKey {

    private final KeyPool pool;

    public int width;
    public int height;
    public Bitmap.Config config;

    public SizeKey(KeyPool pool) {
        this.pool = pool;
    }

    /**
     * Returns this key to its pool once the map no longer needs it.
     */
    public void offer() {
        pool.offer(this);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SizeKey)) {
            return false;
        }
        SizeKey key = (SizeKey) other;
        return width == key.width && height == key.height && config == key.config;
    }

    @Override
    public int hashCode() {
        int result = width * 31 + height;
        return result * 31 + (config != null ? config.hashCode() : 0);
    }

    @Override
    public String toString() {
        return DynamicHolder.describeBitmap(width, height, config);
    }
}
