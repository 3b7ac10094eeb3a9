/*
 * Pairs a handler of raw content plus a parsed JSON config with the Executor it supplies.
 */
package app.consent;

import java.util.concurrent.Executor;

import org.json.JSONObject;

public interface ConfigHandler {
    boolean handleConfig(String content, JSONObject config);
    Executor getExecutor();
}
