/*
 * Retained-level component between the application component and per-activity components. The
 * constructor stores the application component, then runs initialize, so lifecycleProvider is set
 * before getActivityRetainedLifecycle can read it. Through DoubleCheck, that call yields one
 * RetainedLifecycleImpl per instance. activityComponentBuilder passes both this component and the
 * application component down.
 */
package app.injection;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ActivityRetainedComponent extends ActivityRetainedComponentBase {
  public final ApplicationComponent applicationComponent;

  public final ActivityRetainedComponent self = this;

  public Provider lifecycleProvider;

  public ActivityRetainedComponent(ApplicationComponent applicationComponent) {
    this.applicationComponent = applicationComponent;

    initialize();
  }

  @SuppressWarnings("unchecked")
  private void initialize() {
    // Wraps the builder provider with DoubleCheck.provider, the same wrapper ApplicationComponent uses for
    // each of its providers.
    this.lifecycleProvider = DoubleCheck.provider(new RetainedComponentBuilderProvider());
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    // A new builder is returned on every call, each carrying this same retained component.
    return new ActivityComponentBuilderImpl(applicationComponent, self);
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return (ActivityRetainedLifecycle) lifecycleProvider.get();
  }
}
