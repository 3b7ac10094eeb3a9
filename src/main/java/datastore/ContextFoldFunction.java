package datastore;

import java.util.concurrent.CancellationException;

import datastore.n_2;
import datastore.o_2;

/**
 * Several two-argument functions share this class, with one shared instance per kind. Kinds 2 and
 * 3 behave the same.
 */
public final class ContextFoldFunction extends s9.g_2 implements r9.p_2 {
    public static final ContextFoldFunction CLOSE_ON_CANCEL = new ContextFoldFunction(0);
    public static final ContextFoldFunction JOIN_NAMES = new ContextFoldFunction(1);
    public static final ContextFoldFunction FOLD_CONTEXT = new ContextFoldFunction(2);
    public static final ContextFoldFunction FOLD_CONTEXT_SECOND = new ContextFoldFunction(3);
    public static final ContextFoldFunction RETURN_TRUE = new ContextFoldFunction(4);
    public static final ContextFoldFunction INCREMENT = new ContextFoldFunction(5);
    public static final ContextFoldFunction RETURN_FIRST = new ContextFoldFunction(6);
    public static final ContextFoldFunction RETURN_NULL = new ContextFoldFunction(7);
    public static final ContextFoldFunction RETURN_SECOND = new ContextFoldFunction(8);
    // selects which of the merged two-argument functions this instance runs
    public final int kind;

    public ContextFoldFunction(int kind) {
        super(2);
        this.kind = kind;
    }

    /**
     * Kind 2 drops element's key from acc and re-adds element, keeping any gb.a_2.O element as the
     * first constructor argument. If nothing else remains, element alone is returned. Other kinds
     * just call acc.c(element).
     */
    public final k9.h_2 foldContext(k9.f_2 element, k9.h_2 acc) {
        k9.h_2 result = element;
        switch (this.kind) {
            case 2:
                intrinsics.Intrinsics.checkNotNullParameter("acc", acc);
                intrinsics.Intrinsics.checkNotNullParameter("element", element);
                k9.h_2 remaining = acc.q(element.getKey());
                k9.i_2 empty = k9.i_2.x;
                if (remaining != empty) {
                    gb.a_2 key = gb.a_2.O;
                    k9.e_2 found = (k9.e_2) remaining.R(key);
                    if (found == null) {
                        result = new k9.c_2(element, remaining);
                    } else {
                        k9.h_2 rest = remaining.q(key);
                        result = rest == empty ? new k9.c_2(found, element) : new k9.c_2(found, new k9.c_2(element, rest));
                    }
                }
                return result;
            default:
                return acc.c(element);
        }
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        boolean empty = true;
        switch (kind) {
            case 0:
                o_2 message = (o_2) first;
                Throwable cause = (Throwable) second;
                intrinsics.Intrinsics.checkNotNullParameter("msg", message);
                if (message instanceof n_2) {
                    n_2 update = (n_2) message;
                    if (cause == null) {
                        // A pending update always receives a non-null cause; messages other than
                        // n_2 are ignored.
                        cause = new CancellationException("DataStore scope was cancelled before updateData could complete");
                    }
                    ((aa.n_2) update.b).U(cause);
                }
                return g9.s_2.a;
            case 1:
                String acc = (String) first;
                k9.f_2 element = (k9.f_2) second;
                intrinsics.Intrinsics.checkNotNullParameter("acc", acc);
                intrinsics.Intrinsics.checkNotNullParameter("element", element);
                // For example, "" with A gives "A", and "A" with B gives "A, B".
                if (acc.length() != 0) {
                    empty = false;
                }
                return empty ? element.toString() : acc + ", " + element;
            case 2:
                return foldContext((k9.f_2) second, (k9.h_2) first);
            case 3:
                return foldContext((k9.f_2) second, (k9.h_2) first);
            case 4:
                // Kind 4 returns the first argument's boolean and ignores the second.
                return Boolean.valueOf(((Boolean) first).booleanValue());
            case 5:
                // Adds one to the first argument for each call, as in a count.
                return Integer.valueOf(((Number) first).intValue() + 1);
            case 6:
                return first;
            case 7:
                a2.r.s(first);
                return null;
            default:
                return (fa.y_2) first;
        }
    }
}
