package datastore;

/**
 * A state of the single-file store k0_2: not read yet, b_2 (data) or h_2 (final).
 */
public abstract class l0_2 {
}
