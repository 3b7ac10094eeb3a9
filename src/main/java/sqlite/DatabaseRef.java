package sqlite;

/**
 * Holds the wrapped database of an open helper once it has one.
 */
public final class DatabaseRef {
    public Object database;

    public DatabaseRef(int kind, Object value) {
        this.database = value;
    }
}
