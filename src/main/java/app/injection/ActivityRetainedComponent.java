package app.injection;

public final class ActivityRetainedComponent extends ActivityRetainedComponentBase {
  public final ApplicationComponent applicationComponent;

  public final ActivityRetainedComponent self = this;

  public f9.a_2 lifecycleProvider;

  public ActivityRetainedComponent(ApplicationComponent applicationComponent) {
    this.applicationComponent = applicationComponent;

    initialize();
  }

  @SuppressWarnings("unchecked")
  private void initialize() {
    // Wraps the builder provider with y8.a_2.a, the same wrapper ApplicationComponent uses for
    // each of its providers.
    this.lifecycleProvider = y8.a_2.a(new RetainedComponentBuilderProvider());
  }

}
