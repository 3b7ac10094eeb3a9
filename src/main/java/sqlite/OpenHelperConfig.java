package sqlite;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * The settings an open helper is made from: context, name, callback, and the no-backup,
 * data-loss and write-ahead-logging flags.
 */
public final class OpenHelperConfig {
    public Context x;
    public String y;
    public SupportSQLiteOpenHelper.Callback z;
    public boolean A;
    public boolean B;
    public boolean D;
}
