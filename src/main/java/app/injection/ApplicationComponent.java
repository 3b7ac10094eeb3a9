/*
 * Application-wide container. The constructor keeps both modules and builds five cached providers,
 * each backed by a SwitchingProvider with an id. As a result, the Firebase analytics and
 * Crashlytics instances, their loggers and the ApiService are each created once, on first use,
 * then shared. retainedComponentBuilder hands out builders that carry this component down to
 * retained, activity and view-model components.
 */
package app.injection;

import app.modules.AppModule;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ApplicationComponent implements ApplicationInjector, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
  public final ApplicationComponent self = this;

  public Provider analyticsProvider;

  public Provider apiServiceProvider;

  public Provider crashlyticsLoggerProvider;

  public Provider firebaseAnalyticsInstanceProvider;

  public Provider firebaseCrashlyticsProvider;

  public final AppModule module;

  /**
   * SwitchingProvider reads this module whenever it needs the application Context.
   */
  public final ApplicationContextModule contextModule;

  public ApplicationComponent(
      ApplicationContextModule contextModule,
      AppModule module) {
    this.module = module;
    this.contextModule = contextModule;

    initialize(contextModule, module);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationContextModule contextModuleParam,
      final AppModule moduleParam) {
    // Each provider is wrapped by DoubleCheck.provider. The ids must match SwitchingProvider: 1 is the
    // analytics instance, 0 its logger, 3 Crashlytics, 2 its logger and 4 ApiService.
    this.firebaseAnalyticsInstanceProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 1));
    // Only the providers are created here; nothing is built until a get call, when
    // SwitchingProvider reads the sibling provider fields set above.
    this.analyticsProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 0));
    this.firebaseCrashlyticsProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 3));
    this.crashlyticsLoggerProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 2));
    this.apiServiceProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 4));
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilderImpl(this.self);
  }

}
