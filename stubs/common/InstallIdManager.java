// Stand-in for Crashlytics' IdManager (the Crashlytics SDK is not used here): one random id per
// install, made on first use and kept in SharedPreferences.
package common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class InstallIdManager {
	private static final String KEY = "installation_id";

	private final SharedPreferences preferences;

	public InstallIdManager(Context context) {
		this.preferences = context.getSharedPreferences("crash_install_ids", Context.MODE_PRIVATE);
	}

	public synchronized InstallIds getInstallIds() {
		String id = preferences.getString(KEY, null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			preferences.edit().putString(KEY, id).commit();
		}
		return new InstallIds(id);
	}

	public static class InstallIds {
		public final String installationId;

		public InstallIds(String installationId) {
			this.installationId = installationId;
		}
	}
}
