package datastore;

/**
 * A message to the store's actor, with the state its sender last saw.
 */
public abstract class StoreMessage {
    public StoreState lastState;
}
