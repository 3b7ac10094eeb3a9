/*
 * Builds a new ServerViewModel over a new MainRepository on every get, while the ApiService comes
 * from the application's cached provider, so all view models share one ApiService.
 */
package app.injection;

import app.api.ApiService;
import repository.MainRepository;

import com.valnevex.freevpn.models.ServerViewModel;

public final class ServerViewModelProvider implements javax.inject.Provider {
  public final ViewModelComponentImpl viewModelComponent;

  public ServerViewModelProvider(ViewModelComponentImpl viewModelComponent) {
    this.viewModelComponent = viewModelComponent;
  }

  @Override
  public final Object get() {
    return new ServerViewModel(new MainRepository((ApiService) viewModelComponent.applicationComponent.apiServiceProvider.get()));
  }
}
