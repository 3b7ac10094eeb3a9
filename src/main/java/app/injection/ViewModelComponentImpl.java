/*
 * View-model component that exposes an empty assisted map and a one-entry map. That map goes from
 * the ServerViewModel key to a provider that builds a new ServerViewModel on each request. The
 * application component is kept so that provider can reach the shared ApiService.
 */
package app.injection;

import androidx.lifecycle.ViewModel;

import com.valnevex.freevpn.models.ServerViewModel_HiltModules_KeyModule_ProvideFactory;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class ViewModelComponentImpl extends ViewModelComponentBase {
  public final ApplicationComponent applicationComponent;

  public ServerViewModelProvider serverViewModelProvider;

  public ViewModelComponentImpl(ApplicationComponent applicationComponent,
      ActivityRetainedComponent activityRetainedComponent) {
    this.applicationComponent = applicationComponent;

    // initialize runs in the constructor so the provider exists before getHiltViewModelMap reads
    // it.
    initialize();
  }

  @SuppressWarnings("unchecked")
  private void initialize() {
    this.serverViewModelProvider = new ServerViewModelProvider(this);
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
    // The key comes from the same provide() call ActivityComponent puts in its key set, so the
    // factory finds this entry.
    return Collections.singletonMap(ServerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) serverViewModelProvider);
  }

  @Override
  public Map<String, Object> getHiltViewModelAssistedMap() {
    return Collections.emptyMap();
  }
}
