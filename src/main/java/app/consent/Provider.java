/*
 * Untyped supplier; callers cast the returned Object to the type they expect.
 */
package app.consent;

public interface Provider {
	Object get();
}
