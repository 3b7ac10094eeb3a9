/*
 * Activity-level component that feeds Hilt's default view-model factory. It holds the application
 * and retained components. On each getHiltInternalFactoryFactory call it builds a fresh factory
 * from two inputs: a one-key set naming ServerViewModel, and a new ViewModelComponentBuilderImpl
 * over both components. That key must equal the map key ViewModelComponentImpl registers, and both
 * come from the same provide() call.
 */
package app.injection;

import com.valnevex.freevpn.models.ServerViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Collections;

public final class ActivityComponent implements FragmentCountryInjector, IntroInjector, MainActivityInjector, ActivityEntryPoint, dagger.hilt.android.components.ActivityComponent, dagger.hilt.internal.GeneratedComponent {
  public final ApplicationComponent applicationComponent;

  public final ActivityRetainedComponent retainedComponent;

  public ActivityComponent(ApplicationComponent applicationComponent,
      ActivityRetainedComponent retainedComponent) {
    this.applicationComponent = applicationComponent;

    this.retainedComponent = retainedComponent;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Each call returns a new factory and a new view-model component builder, so nothing built
    // here is cached across calls.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(Collections.singleton(ServerViewModel_HiltModules_KeyModule_ProvideFactory.provide()), new ViewModelComponentBuilderImpl(applicationComponent, retainedComponent));
  }
}
