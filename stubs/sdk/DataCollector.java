// Stand-in for Firebase Crashlytics' data-collection switch: the saved or manifest value of
// firebase_crashlytics_collection_enabled, and a recorder completed while collection is on.
package sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import firebasecore.DataCollectionSettings;

import tasks.SessionRecorder;

public final class DataCollector {
    private static final String KEY = "firebase_crashlytics_collection_enabled";

    public boolean enabled;
    public Object settings;
    public Boolean cachedValue;
    public Object prefs;
    public final Object lock = new Object();
    public boolean autoCollect;
    public Object dataPolicy;

    public DataCollector(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("com.google.firebase.crashlytics", 0);
        this.prefs = preferences;
        this.settings = new DataCollectionSettings(context);
        this.cachedValue = preferences.contains(KEY) ? Boolean.valueOf(preferences.getBoolean(KEY, true)) : readManifestValue(context);
        this.dataPolicy = new SessionRecorder();
        this.autoCollect = isAutoCollectionEnabled();
        if (this.autoCollect) {
            ((SessionRecorder) this.dataPolicy).setUserId(null);
        }
    }

    /** The application's meta-data value of the key, or null when it has none. */
    public Boolean readManifestValue(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.containsKey(KEY)) {
                return Boolean.valueOf(metaData.getBoolean(KEY));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // No value.
        }
        return null;
    }

    public boolean isAutoCollectionEnabled() {
        // With no saved or manifest value this gives true, whereas the Crashlytics arbiter falls
        // back to FirebaseApp's data-collection default.
        return this.cachedValue != null ? this.cachedValue.booleanValue() : true;
    }
}
