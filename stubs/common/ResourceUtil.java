// Stand-in for Crashlytics' CommonUtils resource lookup (the Crashlytics SDK is not used here).
package common;

import android.content.Context;

public class ResourceUtil {
	public static int getResourceId(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
