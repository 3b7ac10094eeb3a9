package app.ads;

/**
 * Told that an ad flow is over (shown and dismissed, failed, or skipped), so the screen continues.
 */
public interface AdFlowListener {
    void onAdFinished();
}
