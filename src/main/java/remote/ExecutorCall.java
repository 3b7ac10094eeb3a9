/*
 * Wraps a Retrofit Call so that enqueue's callbacks are handed to callbackExecutor instead of
 * running on the thread that finished the request. Cancellation state comes from the wrapped call,
 * and both callbacks receive the wrapper rather than the inner call.
 */
package remote;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A call whose callbacks run on the given executor. Everything else goes to the wrapped call; a
 * response that arrives after cancel is reported as a failure.
 */
public final class ExecutorCall implements Call {
	private final Executor callbackExecutor;
	private final Call delegate;

	public ExecutorCall(Executor callbackExecutor, Call delegate) {
		this.callbackExecutor = callbackExecutor;
		this.delegate = delegate;
	}

	@Override
	public void enqueue(final Callback callback) {
		// Fails at the caller before anything is queued.
		Objects.requireNonNull(callback, "callback == null");
		delegate.enqueue(new Callback() {
			@Override
			public void onResponse(Call call, final Response response) {
				callbackExecutor.execute(() -> {
					// This check runs on the executor thread, so a cancel made after the response
					// arrived but before delivery still turns it into a failure.
					if (delegate.isCanceled()) {
						callback.onFailure(ExecutorCall.this, new IOException("Canceled"));
					} else {
						callback.onResponse(ExecutorCall.this, response);
					}
				});
			}

			@Override
			public void onFailure(Call call, final Throwable error) {
				callbackExecutor.execute(() -> callback.onFailure(ExecutorCall.this, error));
			}
		});
	}

	@Override
	public Response execute() throws IOException {
		return delegate.execute();
	}

	@Override
	public boolean isExecuted() {
		return delegate.isExecuted();
	}

	@Override
	public void cancel() {
		delegate.cancel();
	}

	@Override
	public boolean isCanceled() {
		return delegate.isCanceled();
	}

	@Override
	public Call clone() {
		// The clone gets a fresh inner call, so it can run again, and it keeps the same executor.
		return new ExecutorCall(callbackExecutor, delegate.clone());
	}

	@Override
	public Request request() {
		return delegate.request();
	}

	@Override
	public Timeout timeout() {
		return delegate.timeout();
	}
}
