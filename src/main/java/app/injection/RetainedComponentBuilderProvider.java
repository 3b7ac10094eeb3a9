package app.injection;

public final class RetainedComponentBuilderProvider implements javax.inject.Provider {
  @Override
  public final Object get() {
    // Returns a new RetainedLifecycleImpl on every call.
    return new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
  }
}
