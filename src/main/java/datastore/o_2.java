package datastore;

/**
 * A message to the store's actor, with the state its sender last saw.
 */
public abstract class o_2 {
    public l0_2 a;
}
