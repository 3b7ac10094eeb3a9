// Stand-in for Play services' TaskCompletionSource as Crashlytics uses it: a one-shot result.
package tasks;

public final class SessionRecorder {
    private boolean complete;
    private Object result;

    public synchronized boolean setUserId(Object value) {
        if (this.complete) {
            return false;
        }
        this.result = value;
        this.complete = true;
        return true;
    }

    public synchronized boolean isComplete() {
        return this.complete;
    }
}
