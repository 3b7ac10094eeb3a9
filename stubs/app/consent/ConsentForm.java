// Stands in for the User Messaging Platform's consent form: a plain dialog that stores the user's answer.
package app.consent;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ApplicationInfo;

public final class ConsentForm {

    public ConsentForm() {
    }

    /** Either answer stores status 3 (obtained) and the choice, then runs onDismissed. */
    public void show(Activity activity, final LocalStorage storage, final Runnable onDismissed) {
        ApplicationInfo info = activity.getApplicationInfo();
        CharSequence title = activity.getPackageManager().getApplicationLabel(info);
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage("Personalized ads?")
                .setCancelable(false)
                .setPositiveButton("Consent", (d, w) -> store(storage, true, onDismissed))
                .setNegativeButton("Do not consent", (d, w) -> store(storage, false, onDismissed))
                .show();
    }

    static void store(LocalStorage storage, boolean personalized, Runnable onDismissed) {
        storage.preferences.edit().putBoolean("consent_personalized", personalized).apply();
        storage.setStatus(3);
        onDismissed.run();
    }
}
