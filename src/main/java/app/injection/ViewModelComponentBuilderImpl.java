/*
 * Builder the DI framework uses to make a ViewModel-scoped component. The framework sets the saved
 * state handle and lifecycle through the two setters, then calls build(). build() creates a
 * ViewModelComponentImpl from the application and retained components given at construction.
 */
package app.injection;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
  public final ApplicationComponent applicationComponent;

  public final ActivityRetainedComponent retainedComponent;

  public SavedStateHandle savedStateHandle;

  public ViewModelLifecycle viewModelLifecycle;

  public ViewModelComponentBuilderImpl(ApplicationComponent applicationComponent,
      ActivityRetainedComponent retainedComponent) {
    this.applicationComponent = applicationComponent;
    this.retainedComponent = retainedComponent;
  }

  @Override
  public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    // Both setters return this so they can be chained in either order before build().
    this.savedStateHandle = handle;
    return this;
  }

  @Override
  public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
    this.viewModelLifecycle = lifecycle;
    return this;
  }

  @Override
  public ViewModelComponent build() {
    // Each call makes a new component, but every component from one builder shares the same
    // application and retained components.
    return new ViewModelComponentImpl(applicationComponent, retainedComponent);
  }
}
