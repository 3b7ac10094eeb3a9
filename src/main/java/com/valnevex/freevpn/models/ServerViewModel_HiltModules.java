/*
 * Groups two Hilt module holders for ServerViewModel: KeyModule supplies its fully qualified class
 * name as a string key, and BindsModule declares it as a ViewModel binding.
 */
package com.valnevex.freevpn.models;

import androidx.lifecycle.ViewModel;

public final class ServerViewModel_HiltModules {

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "com.valnevex.freevpn.models.ServerViewModel";
        }
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(ServerViewModel serverViewModel);
    }

    private ServerViewModel_HiltModules() {
    }
}
