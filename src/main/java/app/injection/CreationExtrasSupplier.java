/*
 * A no-argument Kotlin function object. invoke delegates to creationExtras, which reads the
 * wrapped ComponentActivity's default view-model creation extras on each call instead of caching
 * them, so the caller always gets the activity's current extras.
 */
package app.injection;

/**
 * Supplies the activity's creation extras from activity.getDefaultViewModelCreationExtras() on every call; every kind gives the
 * same result.
 */
public final class CreationExtrasSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final androidx.activity.ComponentActivity activity;

    public CreationExtrasSupplier(androidx.activity.ComponentActivity activity, int kind) {
        // Arity 0 passed to Lambda matches the Function0 interface this class implements.
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    public final androidx.lifecycle.viewmodel.CreationExtras creationExtras() {
        int kind = this.kind;
        androidx.activity.ComponentActivity activity = this.activity;
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelCreationExtras();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return creationExtras();
            default:
                return creationExtras();
        }
    }
}
