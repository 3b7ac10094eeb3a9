package app.modules;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The app-wide module. It holds no state; it also says where the backend API is.
 */
public final class AppModule {

    /**
     * The API base URL: the system property freevpn.api.base_url, else the manifest meta-data
     * api_base_url, else the backend the app names.
     */
    public String baseUrl(Context context) {
        String url = System.getProperty("freevpn.api.base_url");
        if (url != null && !url.isEmpty()) {
            return url;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.getString("api_base_url") != null) {
                return metaData.getString("api_base_url");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Falls through to the default.
        }
        return "https://backend.example/api/";
    }
}
