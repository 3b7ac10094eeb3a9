package base;

import app.ads.DynamicHolder;
import app.injection.SplashNavigator;

import com.valnevex.freevpn.Splash;

/**
 * A posted step of an activity; kind picks the step. Kind 13: Splash's delayed start (the splash
 * interstitial, then on to the next screen).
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
            default:
                // Kind 12 (MainActivity's VPN state) is written with the VPN screen.
                break;
        }
    }
}
