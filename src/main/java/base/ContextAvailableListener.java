/*
 * Runs injection for its activity once that activity's context is available. Kind 4 handles Splash
 * directly: it reaches the application component through Splash's generated component and fills
 * Splash's analytics and crashlytics fields. Every other kind calls injectMembers on an owner that
 * must be an InjectedActivity.
 */
package base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.analytics.CrashlyticsLogger;
import app.analytics.FirebaseAnalyticsLogger;
import app.injection.ActivityComponent;
import app.injection.ApplicationComponent;
import app.injection.InjectedActivity;

import com.valnevex.freevpn.Splash;

/**
 * Injects its activity once a context is available: kinds 1 to 3 are the InjectedActivity kinds
 * (FragmentCountry, Intro, MainActivity), kind 4 is Splash.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final Object owner;
    public final int kind;

    public ContextAvailableListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.kind) {
            case 4:
                Splash splash = (Splash) this.owner;
                // The injected flag makes this happen once per Splash instance, even if the
                // callback fires again.
                if (!splash.injected) {
                    splash.injected = true;
                    // The casts expect an ActivityComponent and providers that give these logger
                    // types; anything else throws ClassCastException.
                    ApplicationComponent app = ((ActivityComponent) splash.generatedComponent()).applicationComponent;
                    splash.analytics = (FirebaseAnalyticsLogger) app.analyticsProvider.get();
                    splash.crashlytics = (CrashlyticsLogger) app.crashlyticsLoggerProvider.get();
                }
                return;
            default:
                ((InjectedActivity) this.owner).injectMembers();
        }
    }
}
