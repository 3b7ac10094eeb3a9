// Stand-in for the OpenVPN engine library's status hub (ics-openvpn is not served): keeps the
// last state, level and byte counts and passes them on to the app's listeners.
package vpncore;

import android.content.Intent;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Records the latest connection state, level, intent and cumulative byte totals under the class
 * lock, and pushes them to registered listeners. A newly added listener is called at once with the
 * current values. Each update stores the new values and collects the listeners still reachable,
 * dropping cleared references, while holding the lock; the listeners are then called outside it.
 * Each byte diff is the new total minus the previous total.
 */
public class VpnStatus {
    public static volatile ConnectionLevel level = ConnectionLevel.LEVEL_NOTCONNECTED;

    private static String lastState = "NOPROCESS";
    private static Intent lastIntent;
    private static long totalIn;
    private static long totalOut;
    private static long lastDiffIn;
    private static long lastDiffOut;
    // Weak, so a listener (an activity) that is never removed is not kept alive here.
    private static final List<WeakReference<VpnStatusListener>> stateListeners = new ArrayList<>();
    private static final List<WeakReference<VpnEventListener>> byteCountListeners = new ArrayList<>();
    private static final List<String> log = new ArrayList<>();

    public static void addStateListener(VpnStatusListener listener) {
        String state;
        ConnectionLevel lvl;
        Intent intent;
        synchronized (VpnStatus.class) {
            if (!contains(stateListeners, listener)) {
                stateListeners.add(new WeakReference<>(listener));
            }
            state = lastState;
            lvl = level;
            intent = lastIntent;
        }
        listener.updateState(state, lvl, intent);
    }

    public static void addByteCountListener(VpnEventListener listener) {
        long in, out, diffIn, diffOut;
        synchronized (VpnStatus.class) {
            if (!contains(byteCountListeners, listener)) {
                byteCountListeners.add(new WeakReference<>(listener));
            }
            in = totalIn;
            out = totalOut;
            diffIn = lastDiffIn;
            diffOut = lastDiffOut;
        }
        listener.updateByteCount(in, out, diffIn, diffOut);
    }

    public static synchronized void removeStateListener(VpnStatusListener listener) {
        remove(stateListeners, listener);
    }

    public static synchronized void removeByteCountListener(VpnEventListener listener) {
        remove(byteCountListeners, listener);
    }

    public static void logError(String msg, Throwable t) {
        Log.e("VpnStatus", String.valueOf(msg), t);
        synchronized (log) {
            log.add(msg + (t == null ? "" : ": " + t));
        }
    }

    public static void updateStateString(String state, String msg, ConnectionLevel lvl, Intent intent) {
        List<VpnStatusListener> listeners;
        synchronized (VpnStatus.class) {
            lastState = state;
            level = lvl;
            lastIntent = intent;
            if (lvl == ConnectionLevel.LEVEL_START) {
                // A new session counts its bytes from zero.
                totalIn = totalOut = lastDiffIn = lastDiffOut = 0;
            }
            listeners = live(stateListeners);
        }
        Log.i("VpnStatus", state + " " + lvl + (msg == null || msg.isEmpty() ? "" : " " + msg));
        for (VpnStatusListener listener : listeners) {
            listener.updateState(state, lvl, intent);
        }
    }

    public static void updateByteCount(long in, long out) {
        List<VpnEventListener> listeners;
        long diffIn, diffOut;
        synchronized (VpnStatus.class) {
            diffIn = lastDiffIn = in - totalIn;
            diffOut = lastDiffOut = out - totalOut;
            totalIn = in;
            totalOut = out;
            listeners = live(byteCountListeners);
        }
        for (VpnEventListener listener : listeners) {
            listener.updateByteCount(in, out, diffIn, diffOut);
        }
    }

    private static <T> boolean contains(List<WeakReference<T>> refs, T item) {
        for (WeakReference<T> ref : refs) {
            if (ref.get() == item) {
                return true;
            }
        }
        return false;
    }

    private static <T> void remove(List<WeakReference<T>> refs, T item) {
        for (int i = refs.size() - 1; i >= 0; i--) {
            if (refs.get(i).get() == item) {
                refs.remove(i);
            }
        }
    }

    private static <T> List<T> live(List<WeakReference<T>> refs) {
        List<T> result = new ArrayList<>();
        for (int i = refs.size() - 1; i >= 0; i--) {
            T item = refs.get(i).get();
            if (item == null) {
                refs.remove(i);
            } else {
                result.add(0, item);
            }
        }
        return result;
    }
}
