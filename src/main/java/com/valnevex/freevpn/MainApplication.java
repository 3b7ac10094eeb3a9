/*
 * Application entry point that holds a Hilt component manager. onCreate routes through
 * injectAndCreate, which requests the generated component only on the first call, guarded by the
 * injected flag, and then runs the ads application's own onCreate.
 */
package com.valnevex.freevpn;

import app.ads.AdsApplication;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.injection.ApplicationComponent;
import supplier.ComponentFactory;

public final class MainApplication extends AdsApplication implements GeneratedComponentManager {
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentFactory(25, this));
    public boolean injected = false;

    public final void injectAndCreate() {
        if (!this.injected) {
            this.injected = true;
            ((ApplicationComponent) generatedComponent()).getClass();
        }
        // Runs on every call, including repeat calls where injection is skipped.
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        injectAndCreate();
    }
}
