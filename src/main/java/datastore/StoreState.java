package datastore;

/**
 * A state of the single-file store SingleFileStore: not read yet, DataState (data) or FinalState (final).
 */
public abstract class StoreState {
}
