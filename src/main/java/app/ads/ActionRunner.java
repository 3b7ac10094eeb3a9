/*
 * Holds an IntroCallbacks so that runJob can later call its loadAdsIfConsented.
 */
package app.ads;

import app.injection.IntroCallbacks;

public final class ActionRunner {

    public final IntroCallbacks job;

    public ActionRunner(IntroCallbacks job) {
        this.job = job;
    }

    public final void runJob(){
        this.job.loadAdsIfConsented();
    }
}
