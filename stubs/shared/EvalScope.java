// Stand-in for the measurement rule engine's variable scope (measurement is not served).
package shared;

import com.google.android.gms.internal.measurement.n_2;

import java.util.HashMap;
import java.util.Map;

public class EvalScope {

    private final EvalScope parent;
    private final Map<String, n_2> values = new HashMap<>();

    public EvalScope(EvalScope parent) {
        this.parent = parent;
    }

    /**
     * Looks the name up here, then in the enclosing scopes; null when no scope has it.
     */
    public n_2 get(String name) {
        if (values.containsKey(name)) {
            return values.get(name);
        }
        return parent != null ? parent.get(name) : null;
    }

    public void put(String name, n_2 value) {
        values.put(name, value);
    }
}
