/*
 * Wraps several deferred computations as zero-argument functions. kind chooses the branch, and
 * source holds the object that branch reads. Kind 0 produces a DataStore file and claims its path
 * in SingleFileStore.activeFiles under SingleFileStore.activeFilesLock; CallbackFunction kind 0
 * removes it again. Other kinds build a SQLite open helper from its config, fetch saved-state
 * handles, create a statement, iterate an array, hash a descriptor or return certificates through
 * getCertificates.
 */
package datastore;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.lifecycle.ViewModelStoreOwner;

import sqlite.DatabaseRef;

import java.io.File;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import datastore.SingleFileStore;

public final class LazyProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    // selects which of the merged providers this instance runs
    public final int kind;
    public final Object source;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // produceFile runs on every call, and the path is claimed only after it returns.
                File file = (File) ((SingleFileStore) this.source).produceFile.invoke();
                String absolutePath = file.getAbsolutePath();
                synchronized (SingleFileStore.activeFilesLock) {
                    Set set = SingleFileStore.activeFiles;
                    // Checking and adding under one lock means two stores for the same path cannot
                    // both pass. The second throws IllegalStateException until the first is
                    // unregistered.
                    if (set.contains(absolutePath)) {
                        String message = "There are multiple DataStores active for the same file: " + file + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).";
                        throw new IllegalStateException(message.toString());
                    }
                    intrinsics.Intrinsics.checkNotNullExpressionValue("it", absolutePath);
                    set.add(absolutePath);
                }
                return file;
            case 1:
                return androidx.lifecycle.SavedStateHandleSupport.getSavedStateHandlesVM((ViewModelStoreOwner) this.source);
            case 2:
                return ((sqlite.StatementFactory) this.source).create();
            case 3:
                sqlite.OpenHelperConfig config = (sqlite.OpenHelperConfig) this.source;
                SQLiteOpenHelper helper;
                // The database goes under the no-backup directory only when a name is set and
                // config.useNoBackupDirectory is true; otherwise config.name is passed unchanged.
                if (config.name != null && config.useNoBackupDirectory) {
                    Context context = config.context;
                    intrinsics.Intrinsics.checkNotNullParameter("context", context);
                    File noBackupFilesDir = context.getNoBackupFilesDir();
                    intrinsics.Intrinsics.checkNotNullExpressionValue("context.noBackupFilesDir", noBackupFilesDir);
                    File databaseFile = new File(noBackupFilesDir, config.name);
                    // Both branches pass the same callback and data-loss flag and differ only in
                    // the database path.
                    helper = new sqlite.CallbackOpenHelper(config.context, databaseFile.getAbsolutePath(), new DatabaseRef(13, null), config.callback, config.allowDataLossOnRecovery);
                } else {
                    helper = new sqlite.CallbackOpenHelper(config.context, config.name, new DatabaseRef(13, null), config.callback, config.allowDataLossOnRecovery);
                }
                // Write-ahead logging follows config.useWriteAheadLogging in both branches.
                helper.setWriteAheadLoggingEnabled(config.useWriteAheadLogging);
                return helper;
            case 4:
                Object[] objArr = (Object[]) this.source;
                intrinsics.Intrinsics.checkNotNullParameter("array", objArr);
                return kotlin.jvm.internal.ArrayIteratorKt.iterator(objArr);
            case 5:
                kotlinx.serialization.descriptors.SerialDescriptorImpl descriptor = (kotlinx.serialization.descriptors.SerialDescriptorImpl) this.source;
                // The hash code is boxed to an Integer as the return value.
                return descriptor.hashCode();
            case 6:
                return getCertificates();
            default:
                return getCertificates();
        }
    }

    public final List getCertificates() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 6:
                // Kind 6 returns the captured list itself.
                return (List) source;
            default:
                // A connection with no handshake fails the non-null check. Each peer certificate
                // is cast to X509Certificate, so any other certificate type throws
                // ClassCastException.
                okhttp3.Handshake certificateSource = ((okhttp3.internal.connection.RealConnection) source).handshake();
                intrinsics.Intrinsics.checkNotNull(certificateSource);
                Iterable<Certificate> iterable = (Iterable) certificateSource.peerCertificates();
                // The list is sized to the certificate count when peerCertificates is a
                // collection, and to 10 otherwise.
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (Certificate certificate : iterable) {
                    arrayList.add((X509Certificate) certificate);
                }
                return arrayList;
        }
    }

    public LazyProvider(int kind, Object source) {
        super(0);
        this.kind = kind;
        this.source = source;
    }
}
