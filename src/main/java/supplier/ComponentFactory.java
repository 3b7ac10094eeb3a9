/*
 * Supplies a component on demand for Hilt's application component manager, choosing what to build
 * by the kind it was given.
 */
package supplier;

import android.content.Context;

import app.injection.ApplicationComponent;
import app.modules.AppModule;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Builds a component for ApplicationComponentManager; kind 25 is the application component.
 */
public final class ComponentFactory implements ComponentSupplier {
    public final int kind;
    public final Object owner;

    public ComponentFactory(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 25:
                // Each call builds a new component, and owner must be a Context.
                return new ApplicationComponent(new ApplicationContextModule((Context) this.owner), new AppModule());
            default:
                // Any other kind throws an AssertionError that carries the kind.
                throw new AssertionError(this.kind);
        }
    }
}
