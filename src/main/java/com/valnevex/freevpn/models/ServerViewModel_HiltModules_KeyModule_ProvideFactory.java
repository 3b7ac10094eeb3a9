/*
 * Supplies the ServerViewModel key string through an injectable provider: create returns one
 * shared instance, and get delegates to provide, which reads the key from KeyModule.
 */
package com.valnevex.freevpn.models;

import javax.inject.Provider;

public final class ServerViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    public static final class InstanceHolder {
        /**
         * Built when InstanceHolder is first used, which happens on the first create call, so all
         * callers share this one object.
         */
        private static final ServerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServerViewModel_HiltModules_KeyModule_ProvideFactory();

        public static ServerViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }

        private InstanceHolder() {
        }
    }

    public static ServerViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static String provide() {
        String key = ServerViewModel_HiltModules.KeyModule.provide();
        // Enforces the non-null contract of the provide method; with the string literal KeyModule
        // returns, this branch is not reached.
        if (key == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return key;
    }

    @Override // di.ValueProvider
    public String get() {
        return provide();
    }
}
