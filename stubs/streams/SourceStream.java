// Stand-in for Crashlytics' QueueFile element stream (the Crashlytics SDK is not used here): the bytes of one element.
package streams;

import java.io.InputStream;

public abstract class SourceStream extends InputStream {
}
