package base;

import android.widget.Toast;

import app.ads.DynamicHolder;
import app.injection.SplashNavigator;

import com.valnevex.freevpn.MainActivity;
import com.valnevex.freevpn.R;
import com.valnevex.freevpn.Splash;

import state.VpnState;

/**
 * A posted step of an activity; kind picks the step. Kind 13: Splash's delayed start (the splash
 * interstitial, then on to the next screen). Kind 12: MainActivity's VPN state text.
 */
public final class ActivityRunnable implements Runnable {
    public final Object first;
    public final int kind;
    public final Object second;

    public ActivityRunnable(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 13:
                Splash splash = (Splash) this.first;
                boolean introShown = splash.getSharedPreferences("MyIpInformation", 0).getBoolean("introShown", false);
                DynamicHolder.getInstance().showLoadingDialogAd(splash, new SplashNavigator(introShown, splash, (String) this.second));
                return;
            case 12:
                // The engine's state: a session that ended re-enables the connect layout before
                // the button is redrawn, otherwise it would keep showing "connecting".
                MainActivity mainActivity = (MainActivity) this.second;
                switch ((String) this.first) {
                    case "CONNECTED":
                        VpnState.connected = true;
                        mainActivity.requireLayoutConnection().setEnabled(true);
                        mainActivity.refreshConnectionState();
                        return;
                    case "AUTH_FAILED":
                        Toast.makeText(mainActivity, "Authentication failed", Toast.LENGTH_SHORT).show();
                        // falls through
                    case "NOPROCESS":
                    case "EXITING":
                    case "DISCONNECTED":
                    case "NONETWORK":
                    case "USER_VPN_PERMISSION_CANCELLED":
                        VpnState.connected = false;
                        mainActivity.requireLayoutConnection().setEnabled(true);
                        mainActivity.refreshConnectionState();
                        return;
                    default:
                        mainActivity.requireConnectionState().setText(mainActivity.getString(R.string.connecting));
                        return;
                }
            default:
                break;
        }
    }
}
