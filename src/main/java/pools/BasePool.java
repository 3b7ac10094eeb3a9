package pools;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Keeps up to 20 spare objects so that lookups reuse them instead of allocating.
 */
public abstract class BasePool {

    private static final int MAX_SIZE = 20;

    private final Queue<Object> spare = new ArrayDeque<>(MAX_SIZE);

    public Object obtain() {
        Object item = spare.poll();
        return item != null ? item : create();
    }

    public void offer(Object item) {
        if (spare.size() < MAX_SIZE) {
            spare.offer(item);
        }
    }

    protected abstract Object create();
}
