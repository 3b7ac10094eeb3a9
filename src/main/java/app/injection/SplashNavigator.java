/*
 * Listener that picks Splash's next screen once the ad flow ends, from the introShown flag and
 * language code captured at construction, and finishes Splash on every path.
 */
package app.injection;

import android.content.Intent;

import app.ads.AdFlowListener;

import com.valnevex.freevpn.Intro;
import com.valnevex.freevpn.LanguageSelectorActivity;
import com.valnevex.freevpn.MainActivity;
import com.valnevex.freevpn.Splash;

import intrinsics.Intrinsics;

public final class SplashNavigator implements AdFlowListener {
    public final boolean introShown;
    public final Splash splash;
    public final String languageCode;

    public SplashNavigator(boolean introShown, Splash splash, String languageCode) {
        this.introShown = introShown;
        this.splash = splash;
        this.languageCode = languageCode;
    }

    @Override
    public final void onAdFinished() {
        int main_bottom_button_num = Splash.STABILITY;
        Splash splash = this.splash;
        Intrinsics.checkNotNullParameter("this$0", splash);
        boolean introShown = this.introShown;
        // Example: introShown true goes to MainActivity whatever the language; false with "" goes
        // to LanguageSelectorActivity; false with "en" goes to Intro.
        if (introShown) {
            splash.startActivity(new Intent(splash, (Class<?>) MainActivity.class));
            splash.finish();
            return;
        } else {
            String languageCode = this.languageCode;
            // The language code is read only when the intro has not been shown.
            Intrinsics.checkNotNull(languageCode);
            if (languageCode.length() == 0) {
                int defaultLanguageURLCount = LanguageSelectorActivity.defaultLanguageIndex;
                splash.startActivity(new Intent(splash, (Class<?>) LanguageSelectorActivity.class));
                splash.finish();
                return;
            }
            splash.startActivity(new Intent(splash, (Class<?>) Intro.class));
            splash.finish();
            return;
        }
    }
}
