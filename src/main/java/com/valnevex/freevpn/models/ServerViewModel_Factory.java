package com.valnevex.freevpn.models;

import di.ValueProvider;
import repository.MainRepository;

public final class ServerViewModel_Factory implements ValueProvider {
    private final ValueProvider mainRepositoryProvider;

    public ServerViewModel_Factory(ValueProvider mainRepositoryProvider) {
        this.mainRepositoryProvider = mainRepositoryProvider;
    }

    public static ServerViewModel_Factory create(ValueProvider mainRepositoryProvider) {
        return new ServerViewModel_Factory(mainRepositoryProvider);
    }

    public static ServerViewModel newInstance(MainRepository mainRepository) {
        return new ServerViewModel(mainRepository);
    }

    /**
     * Each call pulls the repository from the provider and builds a new ServerViewModel. Nothing
     * is cached here.
     */
    @Override // di.ValueProvider
    public ServerViewModel get() {
        // The cast fails if the provider yields anything other than a MainRepository.
        return newInstance((MainRepository) this.mainRepositoryProvider.get());
    }
}
