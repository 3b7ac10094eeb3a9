package tasks;

import androidx.concurrent.futures.ResolvableFuture;

import datastore.CallbackFunction;
import kotlinx.coroutines.Job;

/**
 * A future that follows a Job: CallbackFunction kind 2 completes, cancels or fails it when the job
 * ends.
 */
public final class JobFuture {
    public final ResolvableFuture future = ResolvableFuture.create();

    public JobFuture(Job job) {
        job.invokeOnCompletion(new CallbackFunction(2, this));
    }
}
