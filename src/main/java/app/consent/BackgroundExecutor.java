/*
 * Hands every task to one single-thread executor, so tasks run one at a time in the order they
 * were submitted.
 */
package app.consent;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs consent work in order on one daemon worker thread.
 */
public final class BackgroundExecutor implements Executor {

    /**
     * The thread is a daemon so queued consent work does not keep the process alive at exit; the
     * name makes it easy to spot among threads.
     */
    public final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "consent-background");
        thread.setDaemon(true);
        return thread;
    });

    public BackgroundExecutor() {
    }

    @Override
    public void execute(Runnable runnable) {
        worker.execute(runnable);
    }
}
