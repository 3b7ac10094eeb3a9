package app.injection;

public final class ViewModelComponentImpl extends ViewModelComponentBase {
  public final ApplicationComponent applicationComponent;

  public ServerViewModelProvider serverViewModelProvider;

  public ViewModelComponentImpl(ApplicationComponent applicationComponent,
      ActivityRetainedComponent activityRetainedComponent) {
    this.applicationComponent = applicationComponent;

    initialize();
  }

  @SuppressWarnings("unchecked")
  private void initialize() {
    // The provider keeps this component and reads the ApiService each time get() runs.
    this.serverViewModelProvider = new ServerViewModelProvider(this);
  }

}
