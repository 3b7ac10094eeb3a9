/*
 * Base activity that connects an activity to the injection components. Its kind picks the activity
 * it serves: 0 FragmentCountry, 1 Intro, anything else MainActivity, as the casts in injectMembers
 * require. The ActivityComponentManager is created lazily under double-checked locking and then
 * serves generatedComponent, which injectMembers casts to the injector for its kind. The
 * constructor registers a ContextAvailableListener, and view-model factories are routed through
 * Hilt so they reach ActivityComponent's factory factory.
 */
package app.injection;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.AnalyticsLogger;

import base.ContextAvailableListener;

import com.valnevex.freevpn.FragmentCountry;
import com.valnevex.freevpn.Intro;
import com.valnevex.freevpn.MainActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectedActivity extends AppCompatActivity implements GeneratedComponentManager {
  /**
   * Volatile so that a manager built under componentLock is fully visible to threads that read it
   * without taking the lock.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public final int kind;

  public InjectedActivity(int i) {
    super();
    this.kind = i;
    // Kind 2 registers ContextAvailableListener with 3 directly; every other kind goes through registerInjector.
    if (i != 1) {
      if (i != 2) {
        this.injected = false;
        registerInjector();
      } else {
        this.injected = false;
        addOnContextAvailableListener(new ContextAvailableListener(this, 3));
      }
    } else {
      registerInjector();
    }
  }

  public final ActivityComponentManager getComponentManager() {
    // Each kind runs the same check, lock and recheck steps; the second null check stops two
    // threads that both saw null from building two managers.
    switch (this.kind) {
      case 0:
        if (componentManager == null) {
          synchronized (componentLock) {
            if (componentManager == null) {
              componentManager = createComponentManager();
            }
          }
        }
        return componentManager;
      case 1:
        if (componentManager == null) {
          synchronized (componentLock) {
            if (componentManager == null) {
              componentManager = createComponentManager();
            }
          }
        }
        return componentManager;
      default:
        if (componentManager == null) {
          synchronized (componentLock) {
            if (componentManager == null) {
              componentManager = createComponentManager();
            }
          }
        }
        return componentManager;
    }
  }

  public final ActivityComponentManager createComponentManager() {
    switch (this.kind) {
      case 0:
        return new ActivityComponentManager((Activity) this);
      case 1:
        return new ActivityComponentManager((Activity) this);
      default:
        return new ActivityComponentManager((Activity) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    switch (this.kind) {
      case 0:
        return getComponentManager().generatedComponent();
      case 1:
        return getComponentManager().generatedComponent();
      default:
        return getComponentManager().generatedComponent();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    switch (this.kind) {
      case 0:
        // Hilt's getActivityFactory wraps the activity's own default factory, so view models with
        // a Hilt key, such as ServerViewModel, come from the component map and any others fall
        // back to the wrapped factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      case 1:
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      default:
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
  }

  public final void injectMembers() {
    switch (this.kind) {
      case 0:
        // The injected flag is set first, so later calls for the same activity do nothing.
        if (!this.injected) {
          this.injected = true;
          FragmentCountryInjector countryInjector = (FragmentCountryInjector) generatedComponent();
          FragmentCountry fragmentCountry = (FragmentCountry) this;
          // For this kind the component is fetched, and created if needed, and only getClass is
          // called on it; no activity field is assigned.
          countryInjector.getClass();
        }
        break;
      case 1:
        if (!this.injected) {
          this.injected = true;
          IntroInjector introInjector = (IntroInjector) generatedComponent();
          Intro intro = (Intro) this;
          // The cast requires the generated component to be ActivityComponent. analytics comes
          // from the application's DoubleCheck provider, so every Intro receives the same logger,
          // which IntroCallbacks later reads.
          ApplicationComponent applicationComponent = ((ActivityComponent) introInjector).applicationComponent;
          intro.analytics = (AnalyticsLogger) applicationComponent.analyticsProvider.get();
        }
        break;
      default:
        if (!this.injected) {
          this.injected = true;
          MainActivityInjector mainInjector = (MainActivityInjector) generatedComponent();
          MainActivity mainActivity = (MainActivity) this;
          mainInjector.getClass();
        }
        break;
    }
  }

  /**
   * Kind 0 registers ContextAvailableListener with 1; every other kind registers it with 2.
   */
  public final void registerInjector() {
    switch (this.kind) {
      case 0:
        addOnContextAvailableListener(new ContextAvailableListener(this, 1));
        break;
      default:
        addOnContextAvailableListener(new ContextAvailableListener(this, 2));
        break;
    }
  }
}
