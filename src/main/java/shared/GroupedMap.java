package shared;

import bitmappool.SizeKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds several values under one key. The groups form a list ordered from most recently read
 * (head) to least recently read (tail); put adds a new group at the tail.
 */
public final class GroupedMap {

    private final Group head = new Group(null);
    private final Map<SizeKey, Group> groups = new HashMap<>();

    // Both ints only tell which map the build made; there is one kind here.
    public GroupedMap(int kind, int unused) {
    }

    /**
     * Moves the key's group to the head and takes its last value, or returns null when it has
     * none. A key already in the map goes back to its pool.
     */
    public Object get(SizeKey key) {
        Group group = groups.get(key);
        if (group == null) {
            group = new Group(key);
            groups.put(key, group);
        } else {
            key.offer();
        }
        group.unlink();
        group.linkAfter(head);
        return group.removeLast();
    }

    public void put(SizeKey key, Object value) {
        Group group = groups.get(key);
        if (group == null) {
            group = new Group(key);
            group.linkAfter(head.prev);
            groups.put(key, group);
        } else {
            key.offer();
        }
        group.values.add(value);
    }

    /**
     * Takes one value from the least recently read group that has any. Empty groups met on the
     * way are dropped and their keys go back to the pool.
     */
    public Object removeLast() {
        Group last = head.prev;
        while (last != head) {
            Object removed = last.removeLast();
            if (removed != null) {
                return removed;
            }
            Group previous = last.prev;
            last.unlink();
            groups.remove(last.key);
            last.key.offer();
            last = previous;
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("GroupedMap( ");
        boolean first = true;
        for (Group group = head.next; group != head; group = group.next) {
            if (!first) {
                text.append(", ");
            }
            first = false;
            text.append('{').append(group.key).append(':').append(group.values.size()).append('}');
        }
        return text.append(" )").toString();
    }

    private static final class Group {
        final SizeKey key;
        final List<Object> values = new ArrayList<>();
        Group prev = this;
        Group next = this;

        Group(SizeKey key) {
            this.key = key;
        }

        Object removeLast() {
            int size = values.size();
            return size > 0 ? values.remove(size - 1) : null;
        }

        void unlink() {
            prev.next = next;
            next.prev = prev;
            prev = this;
            next = this;
        }

        void linkAfter(Group before) {
            prev = before;
            next = before.next;
            next.prev = this;
            before.next = this;
        }
    }
}
