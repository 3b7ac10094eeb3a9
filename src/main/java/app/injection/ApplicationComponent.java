package app.injection;

import app.modules.AppModule;

import com.google.android.gms.internal.ads.lh1;

public final class ApplicationComponent implements ApplicationInjector, dagger.hilt.android.internal.managers.d_2, x8.a_2 {
  public final ApplicationComponent self = this;

  public f9.a_2 analyticsProvider;

  public f9.a_2 apiServiceProvider;

  public f9.a_2 crashlyticsLoggerProvider;

  public f9.a_2 firebaseAnalyticsInstanceProvider;

  public f9.a_2 firebaseCrashlyticsProvider;

  public final AppModule module;

  public final lh1 contextModule;

  public ApplicationComponent(
      lh1 contextModule,
      AppModule module) {
    this.module = module;
    this.contextModule = contextModule;

    initialize(contextModule, module);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final lh1 contextModuleParam,
      final AppModule moduleParam) {
    // Each provider is wrapped by y8.a_2.a. The ids must match SwitchingProvider: 1 is the
    // analytics instance, 0 its logger, 3 Crashlytics, 2 its logger and 4 ApiService.
    this.firebaseAnalyticsInstanceProvider = y8.a_2.a(new SwitchingProvider(this.self, 1));
    this.analyticsProvider = y8.a_2.a(new SwitchingProvider(this.self, 0));
    this.firebaseCrashlyticsProvider = y8.a_2.a(new SwitchingProvider(this.self, 3));
    this.crashlyticsLoggerProvider = y8.a_2.a(new SwitchingProvider(this.self, 2));
    this.apiServiceProvider = y8.a_2.a(new SwitchingProvider(this.self, 4));
  }

}
