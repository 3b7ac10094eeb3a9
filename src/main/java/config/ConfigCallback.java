package config;

/**
 * Marks which screen started an ad config load: 1 Intro, 2 MainActivity, 3 Splash.
 */
public final class ConfigCallback {

    public final int kind;

    public ConfigCallback(int kind) {
        this.kind = kind;
    }
}
