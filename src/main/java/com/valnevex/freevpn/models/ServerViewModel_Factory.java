/*
 * Builds ServerViewModel instances for dependency injection: get pulls a MainRepository from the
 * stored provider and passes it to newInstance, so each call returns a new view model.
 */
package com.valnevex.freevpn.models;

import javax.inject.Provider;
import repository.MainRepository;

public final class ServerViewModel_Factory implements Provider {
    private final Provider mainRepositoryProvider;

    public ServerViewModel_Factory(Provider mainRepositoryProvider) {
        this.mainRepositoryProvider = mainRepositoryProvider;
    }

    public static ServerViewModel_Factory create(Provider mainRepositoryProvider) {
        return new ServerViewModel_Factory(mainRepositoryProvider);
    }

    public static ServerViewModel newInstance(MainRepository mainRepository) {
        return new ServerViewModel(mainRepository);
    }

    @Override // di.ValueProvider
    public ServerViewModel get() {
        // The provider is untyped, so it must supply a MainRepository for this cast to succeed.
        return newInstance((MainRepository) this.mainRepositoryProvider.get());
    }
}
