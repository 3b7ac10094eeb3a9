package i;

/**
 * Makes a new compiled statement on first use.
 */
public interface d_2 {
    Object m();
}
