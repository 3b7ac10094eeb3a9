// Stand-in for the measurement rule engine's variable scope (measurement is not served).
package shared;

import com.google.android.gms.internal.measurement.RuleValue;

import java.util.HashMap;
import java.util.Map;

public class EvalScope {

    private final EvalScope parent;
    private final Map<String, RuleValue> values = new HashMap<>();

    public EvalScope(EvalScope parent) {
        this.parent = parent;
    }

    /**
     * Looks the name up here, then in the enclosing scopes; null when no scope has it.
     */
    public RuleValue get(String name) {
        if (values.containsKey(name)) {
            return values.get(name);
        }
        return parent != null ? parent.get(name) : null;
    }

    public void put(String name, RuleValue value) {
        values.put(name, value);
    }
}
