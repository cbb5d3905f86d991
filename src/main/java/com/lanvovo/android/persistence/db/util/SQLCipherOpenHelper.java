/*
 * Opens an SQLCipher database with a password fixed at construction. The no-argument
 * getReadableDatabase and getWritableDatabase forward the stored char array to the parent's
 * password-taking overloads. A hook sets cipher_memory_security off before the key is applied. The
 * SQLCipher native libraries are loaded in the constructor.
 */
package com.lanvovo.android.persistence.db.util;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * Thin extension of the {@link SQLiteOpenHelper} from the sqlcipher lib.
 */
public abstract class SQLCipherOpenHelper extends SQLiteOpenHelper {

    public final Context context;
    /**
     * The array reference is kept as given, so later changes to the caller's array change the
     * password used on the next open.
     */
    public final char[] passwordRef;

    public SQLCipherOpenHelper(final Context context, final String name, final int version, final char[] password) {
        super(context, name, null, version, new SQLiteDatabaseHook() {
            @Override
            public void preKey(SQLiteDatabase database) {
                database.rawExecSQL("PRAGMA cipher_memory_security = OFF");
            }

            @Override
            public void postKey(SQLiteDatabase database) {
            }
        });
        this.context = context;
        this.passwordRef = password;
        SQLiteDatabase.loadLibs(context);
    }

    public synchronized SQLiteDatabase getReadableDatabase() {
        return super.getReadableDatabase(passwordRef);
    }

    public synchronized SQLiteDatabase getWritableDatabase() {
        return super.getWritableDatabase(passwordRef);
    }

}
