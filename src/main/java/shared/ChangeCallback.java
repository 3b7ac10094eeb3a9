/*
 * One method with no arguments and no result, called to signal a change.
 */
package shared;

public interface ChangeCallback {
	void onChange();
}
