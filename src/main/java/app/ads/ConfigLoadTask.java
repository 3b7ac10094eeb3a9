package app.ads;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import com.valnevex.freevpn.Intro;
import com.valnevex.freevpn.MainActivity;
import com.valnevex.freevpn.Splash;

import config.ConfigCallback;

public final  class ConfigLoadTask extends AsyncTask<Void, Void, Boolean> {

    public final ConfigCallback listener;
    public static Activity activity;
    public final String[] params;

    public ConfigLoadTask (Activity activity, String[] params, ConfigCallback listener) {
        // The activity is static, so each new task replaces the one every other instance sees.
        ConfigLoadTask.activity = activity;
        this.params = params;
        this.listener = listener;
        AdConfig.init(activity);
    }

    @Override
    public Boolean doInBackground(final Void... params) {
        try {
            // params needs at least four ids, in this order: banner, native, interstitial, app open. A
            // shorter array lands in the catch, and the task still returns true.
            String openAdId = this.params[0];
            String bannerId = this.params[1];
            AdConfig.interstitialAdId = this.params[2];
            AdConfig.extraAdId = this.params[3];

        } catch (Exception e) {
            // This runs on the task's worker thread, and a Toast needs the main thread's looper.
            activity.runOnUiThread(() -> {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
            });
            String lol = e.getMessage();
        }

        return true;
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public void onPostExecute(Boolean result) {
        // The listener must be a ScreenCallback. Its kind selects the branch: 1, 2, or anything
        // else.
        switch (((ConfigCallback) listener).kind) {
        case 1:
            int i = Intro.defaultPageIndex;
            break;
        case 2:
            int i2 = MainActivity.STABILITY;
            break;
        default:
            int i3 = Splash.STABILITY;
        }
        super.onPostExecute(result);

    }
}
