/*
 * Consent debug switches; the constants are plain names with no data or behavior attached.
 */
package app.consent;

public enum DebugFlag {
    GEO_OVERRIDE_EEA,
    GEO_OVERRIDE_NON_EEA,
    PREVIEWING_DEBUG_MESSAGES
}
