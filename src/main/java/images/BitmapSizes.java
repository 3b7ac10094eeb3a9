package images;

import android.graphics.Bitmap;

import com.bumptech.glide.util.Util;

public final class BitmapSizes {

    private BitmapSizes() {
    }

    /**
     * The bytes the bitmap's pixels take.
     */
    public static int byteSize(Bitmap bitmap) {
        return Util.getBitmapByteSize(bitmap);
    }
}
