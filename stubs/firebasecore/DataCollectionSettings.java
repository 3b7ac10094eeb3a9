// Stand-in for the FirebaseApp internals Crashlytics reads its settings through: the application
// context, usable until deleted.
package firebasecore;

import android.content.Context;

public final class DataCollectionSettings {
    public final Context applicationContext;
    public boolean deleted;

    public DataCollectionSettings(Context context) {
        this.applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void ensureActive() {
        if (this.deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
