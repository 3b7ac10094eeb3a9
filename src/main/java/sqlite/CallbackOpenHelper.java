/*
 * Adapts the platform SQLiteOpenHelper lifecycle to an androidx SupportSQLiteOpenHelper.Callback:
 * each platform hook wraps the raw database and forwards it, passing version numbers through. The
 * wrapper lives in the shared DatabaseRef, so during one open every hook and every holder of that
 * ref see a single FrameworkSQLiteDatabase for each raw database.
 */
package sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

/**
 * An SQLiteOpenHelper that hands each step to a SupportSQLiteOpenHelper.Callback, with the
 * database wrapped once and kept in ref.
 */
public final class CallbackOpenHelper extends SQLiteOpenHelper {
    public final DatabaseRef ref;
    public final SupportSQLiteOpenHelper.Callback callback;
    public final boolean allowDataLossOnRecovery;

    public CallbackOpenHelper(Context context, String name, DatabaseRef ref, SupportSQLiteOpenHelper.Callback callback, boolean allowDataLossOnRecovery) {
        // The callback's version is the schema version the platform compares with the stored one
        // to choose create, upgrade or downgrade. A null factory means default cursors.
        super(context, name, null, callback.version);
        this.ref = ref;
        this.callback = callback;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }

    public final FrameworkSQLiteDatabase wrap(SQLiteDatabase db) {
        FrameworkSQLiteDatabase wrapped = (FrameworkSQLiteDatabase) ref.database;
        // A new wrapper is made only when none is cached or the cached one wraps a different raw
        // database; otherwise the cached one is reused.
        if (wrapped == null || !wrapped.isDelegate(db)) {
            wrapped = new FrameworkSQLiteDatabase(db);
            ref.database = wrapped;
        }
        return wrapped;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        callback.onConfigure(wrap(db));
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(wrap(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(wrap(db), oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onDowngrade(wrap(db), oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        callback.onOpen(wrap(db));
    }
}
