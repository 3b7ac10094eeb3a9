// Stand-in for Crashlytics' QueueFile.ElementReader (the Crashlytics SDK is not used here).
package streams;

import java.io.IOException;

public interface StreamConsumer {
	void readInto(SourceStream input, int length) throws IOException;
}
