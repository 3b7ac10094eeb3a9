package listeners;

/**
 * Something that tells registered listeners about changes.
 */
public interface ListenerHost {
	void addListener(callbacks.ChangeListener listener);
}
