package app.consent;

/**
 * Carries the executor the consent form work runs on.
 */
public final class Config {

    public final BackgroundExecutor executor;

    public Config(BackgroundExecutor executor) {
        this.executor = executor;
    }
}
