// Stands in for the Google Mobile Ads SDK's own name for a Guava ListenableFuture.
package concurrent;

import com.google.common.util.concurrent.ListenableFuture;

public interface PendingResult<V> extends ListenableFuture<V> {
}
