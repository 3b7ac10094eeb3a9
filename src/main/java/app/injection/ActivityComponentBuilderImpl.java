/*
 * Builder the DI framework uses to make an activity-scoped component. activity() stores the
 * activity, and build() creates an ActivityComponent from the application and retained components
 * given at construction.
 */
package app.injection;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
  public final ApplicationComponent applicationComponent;

  public final ActivityRetainedComponent retainedComponent;

  public Activity activity;

  public ActivityComponentBuilderImpl(ApplicationComponent applicationComponent,
      ActivityRetainedComponent retainedComponent) {
    this.applicationComponent = applicationComponent;
    this.retainedComponent = retainedComponent;
  }

  @Override
  public ActivityComponentBuilder activity(Activity activity) {
    // Returns this so the framework can chain the call into build().
    this.activity = activity;
    return this;
  }

  @Override
  public dagger.hilt.android.components.ActivityComponent build() {
    return new ActivityComponent(applicationComponent, retainedComponent);
  }
}
