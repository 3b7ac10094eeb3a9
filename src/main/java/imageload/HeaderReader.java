package imageload;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/**
 * Runs one header parser over a source that can be read again afterwards.
 */
public interface HeaderReader {

    int read(ImageHeaderParser parser) throws IOException;
}
