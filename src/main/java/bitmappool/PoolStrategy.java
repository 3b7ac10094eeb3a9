package bitmappool;

import android.graphics.Bitmap;

/**
 * How a bitmap pool stores and finds reusable bitmaps.
 */
public interface PoolStrategy {

    void put(Bitmap bitmap);

    Bitmap get(int width, int height, Bitmap.Config config);

    Bitmap removeLast();

    String describe(Bitmap bitmap);

    String describeSize(int width, int height, Bitmap.Config config);

    int getSize(Bitmap bitmap);
}
