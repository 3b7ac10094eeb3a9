/*
 * A no-argument Kotlin function object that returns a ComponentActivity's view-model factory or
 * its view-model store, chosen by kind. invoke routes kinds 0 and 2 to defaultFactory, and kind 1
 * and any other value to viewModelStore. Both helpers read the activity on each call and pass the
 * result through Intrinsics.checkNotNullExpressionValue before returning it.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import intrinsics.Intrinsics;

public final class ViewModelFactorySupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final androidx.activity.ComponentActivity activity;

    public ViewModelFactorySupplier(androidx.activity.ComponentActivity activity, int kind) {
        // Arity 0 passed to Lambda matches the Function0 interface this class implements.
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    public final ViewModelProvider.Factory defaultFactory() {
        int kind = this.kind;
        androidx.activity.ComponentActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    // When the activity is an InjectedActivity, this returns its Hilt-wrapped
                    // factory rather than the plain default.
                    ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                    Intrinsics.checkNotNullExpressionValue("defaultViewModelProviderFactory", factory);
                    return factory;
                }
            default:
                {
                    ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                    Intrinsics.checkNotNullExpressionValue("defaultViewModelProviderFactory", factory);
                    return factory;
                }
        }
    }

    @Override
    public final Object invoke() {
        // Example: kind 2 returns the factory and kind 3 returns the store, so only 0 and 2 yield
        // a factory.
        switch (this.kind) {
            case 0:
                return defaultFactory();
            case 1:
                return viewModelStore();
            case 2:
                return defaultFactory();
            default:
                return viewModelStore();
        }
    }

    public final ViewModelStore viewModelStore() {
        int kind = this.kind;
        androidx.activity.ComponentActivity activity = this.activity;
        switch (kind) {
            case 1:
                {
                    // Each branch returns the activity's current store; nothing is held here
                    // between calls.
                    ViewModelStore store = activity.getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue("viewModelStore", store);
                    return store;
                }
            default:
                {
                    ViewModelStore store = activity.getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue("viewModelStore", store);
                    return store;
                }
        }
    }
}
