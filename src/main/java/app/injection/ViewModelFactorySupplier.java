package app.injection;

import androidx.lifecycle.w0_2;
import androidx.lifecycle.z0_2;

import intrinsics.Intrinsics;

/**
 * kind 0 and 2 yield the activity's default factory; every other kind, negative ones included,
 * yields its view model store.
 */
public final class ViewModelFactorySupplier extends s9.g_2 implements r9.a_2 {
    public final int kind;
    public final androidx.activity.k_2 activity;

    public ViewModelFactorySupplier(androidx.activity.k_2 activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Both branches are identical, so kind does not change the result.
     */
    public final w0_2 defaultFactory() {
        int kind = this.kind;
        androidx.activity.k_2 activity = this.activity;
        switch (kind) {
            case 0:
                {
                    w0_2 factory = activity.A();
                    Intrinsics.checkNotNullExpressionValue("defaultViewModelProviderFactory", factory);
                    return factory;
                }
            default:
                {
                    w0_2 factory = activity.A();
                    Intrinsics.checkNotNullExpressionValue("defaultViewModelProviderFactory", factory);
                    return factory;
                }
        }
    }

    @Override
    public final Object b() {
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

    /**
     * Both branches are identical, so kind does not change the result.
     */
    public final z0_2 viewModelStore() {
        int kind = this.kind;
        androidx.activity.k_2 activity = this.activity;
        switch (kind) {
            case 1:
                {
                    z0_2 store = activity.o();
                    Intrinsics.checkNotNullExpressionValue("viewModelStore", store);
                    return store;
                }
            default:
                {
                    z0_2 store = activity.o();
                    Intrinsics.checkNotNullExpressionValue("viewModelStore", store);
                    return store;
                }
        }
    }
}
