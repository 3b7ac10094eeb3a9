package sqlite;

/**
 * Makes a new compiled statement on first use.
 */
public interface StatementFactory {
    Object create();
}
