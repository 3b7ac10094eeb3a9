// Stand-in for the measurement SDK's trigger registration (measurement is not served): a single
// worker thread, a queue of registrations and an error log channel.
package measure;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TriggerRegistry {

    private volatile Thread workerThread;

    public final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        workerThread = new Thread(runnable, "TriggerRegistry");
        workerThread.setDaemon(true);
        return workerThread;
    });

    // Registrations waiting to run. One that starts an asynchronous registration sets
    // registeringTrigger, which holds the rest until it is cleared.
    public final Queue<Runnable> queue = new ArrayDeque<>();
    public boolean registeringTrigger;

    private final Logger logger = new Logger("TriggerRegistry");

    public void checkOnWorkerThread() {
        if (Thread.currentThread() != workerThread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void processQueue() {
        while (!registeringTrigger && !queue.isEmpty()) {
            queue.poll().run();
        }
    }

    public Logger logger() {
        return logger;
    }

    public static class Logger {
        public final Channel error;

        Logger(String tag) {
            this.error = new Channel(tag);
        }
    }

    public static class Channel {
        private final String tag;

        Channel(String tag) {
            this.tag = tag;
        }

        public void log(String message, Object arg) {
            Log.e(tag, message + ": " + arg);
        }
    }
}
