/*
 * Stores one consent status int in the private preferences file consent_store. A read returns 0
 * when nothing was saved, and setStatus writes in the background through apply.
 */
package app.consent;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the consent status (0 unknown, 1 not required, 2 required, 3 obtained) under "consent_status".
 */
public final class LocalStorage {

    public final SharedPreferences preferences;

    public LocalStorage(Context context) {
        this.preferences = context.getSharedPreferences("consent_store", 0);
    }

    public int getStatus() {
        return preferences.getInt("consent_status", 0);
    }

    public void setStatus(int status) {
        preferences.edit().putInt("consent_status", status).apply();
    }

    public boolean hasStoredConsent() {
        // Only status 3 counts; 0, 1 and 2 all return false.
        return getStatus() == 3;
    }
}
