package app.injection;

/**
 * Activity-level component; injectors reach app-wide providers through applicationComponent, as
 * InjectedActivity does for Intro.
 */
public final class ActivityComponent implements FragmentCountryInjector, IntroInjector, MainActivityInjector, ActivityEntryPoint, v8.a_2, x8.a_2 {
  public final ApplicationComponent applicationComponent;

  public final ActivityRetainedComponent retainedComponent;

  public ActivityComponent(ApplicationComponent applicationComponent,
      ActivityRetainedComponent retainedComponent) {
    this.applicationComponent = applicationComponent;

    this.retainedComponent = retainedComponent;
  }
}
