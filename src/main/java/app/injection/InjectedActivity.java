package app.injection;

import android.app.Activity;

import androidx.lifecycle.w0_2;

import app.analytics.AnalyticsLogger;

import com.valnevex.freevpn.FragmentCountry;
import com.valnevex.freevpn.Intro;
import com.valnevex.freevpn.MainActivity;

/**
 * Shared base for FragmentCountry (kind 0), Intro (kind 1) and MainActivity (any other kind);
 * injectMembers casts this to the type for its kind.
 */
public abstract class InjectedActivity extends f.k_2 implements x8.b_2 {
  public volatile dagger.hilt.android.internal.managers.b_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public final int kind;

  public InjectedActivity(int i) {
    super();
    this.kind = i;
    // Kind 2 registers f.j_2 with 3 directly; every other kind goes through registerInjector.
    if (i != 1) {
      if (i != 2) {
        this.injected = false;
        registerInjector();
      } else {
        this.injected = false;
        w(new f.j_2(this, 3));
      }
    } else {
      registerInjector();
    }
  }

  /**
   * Double-checked locking: componentManager is volatile, so a manager published by one thread is
   * seen fully built by others, and at most one is created.
   */
  public final dagger.hilt.android.internal.managers.b_2 getComponentManager() {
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

  public final dagger.hilt.android.internal.managers.b_2 createComponentManager() {
    switch (this.kind) {
      case 0:
        return new dagger.hilt.android.internal.managers.b_2((Activity) this);
      case 1:
        return new dagger.hilt.android.internal.managers.b_2((Activity) this);
      default:
        return new dagger.hilt.android.internal.managers.b_2((Activity) this);
    }
  }

  @Override
  public final Object b() {
    // Every kind delegates to the same lazily created component manager.
    switch (this.kind) {
      case 0:
        return getComponentManager().b();
      case 1:
        return getComponentManager().b();
      default:
        return getComponentManager().b();
    }
  }

  @Override
  public final w0_2 A() {
    switch (this.kind) {
      case 0:
        return z6.b_2.j(this, super.A());
      case 1:
        return z6.b_2.j(this, super.A());
      default:
        return z6.b_2.j(this, super.A());
    }
  }

  /**
   * Runs once per instance because injected is set before the component lookup. Only kind 1
   * assigns a field (Intro.analytics); the other kinds only resolve the component.
   */
  public final void injectMembers() {
    switch (this.kind) {
      case 0:
        if (!this.injected) {
          this.injected = true;
          FragmentCountryInjector countryInjector = (FragmentCountryInjector) b();
          FragmentCountry fragmentCountry = (FragmentCountry) this;
          countryInjector.getClass();
        }
        break;
      case 1:
        if (!this.injected) {
          this.injected = true;
          IntroInjector introInjector = (IntroInjector) b();
          Intro intro = (Intro) this;
          ApplicationComponent applicationComponent = ((ActivityComponent) introInjector).applicationComponent;
          intro.analytics = (AnalyticsLogger) applicationComponent.analyticsProvider.get();
        }
        break;
      default:
        if (!this.injected) {
          this.injected = true;
          MainActivityInjector mainInjector = (MainActivityInjector) b();
          MainActivity mainActivity = (MainActivity) this;
          mainInjector.getClass();
        }
        break;
    }
  }

  /**
   * Kind 0 registers f.j_2 with 1; every other kind registers it with 2.
   */
  public final void registerInjector() {
    switch (this.kind) {
      case 0:
        w(new f.j_2(this, 1));
        break;
      default:
        w(new f.j_2(this, 2));
        break;
    }
  }
}
