// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which is not
// served: one process-wide instance whose controller holds the data-collection switch.
package h7;

import android.content.Context;

import sdk.CrashlyticsController;
import sdk.DataCollector;

public final class d_2 {
    private static d_2 instance;

    public final CrashlyticsController controller;

    private d_2(CrashlyticsController controller) {
        this.controller = controller;
    }

    public static synchronized d_2 getInstance(Context context) {
        if (instance == null) {
            instance = new d_2(new CrashlyticsController(new DataCollector(context.getApplicationContext())));
        }
        return instance;
    }
}
