package app.injection;

/**
 * Supplies the activity's creation extras from activity.h() on every call; every kind gives the
 * same result.
 */
public final class CreationExtrasSupplier extends s9.g_2 implements r9.a_2 {
    public final int kind;
    public final androidx.activity.k_2 activity;

    public CreationExtrasSupplier(androidx.activity.k_2 activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    public final d1.c_2 creationExtras() {
        int kind = this.kind;
        androidx.activity.k_2 activity = this.activity;
        switch (kind) {
            case 0:
                return activity.h();
            default:
                return activity.h();
        }
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                return creationExtras();
            default:
                return creationExtras();
        }
    }
}
