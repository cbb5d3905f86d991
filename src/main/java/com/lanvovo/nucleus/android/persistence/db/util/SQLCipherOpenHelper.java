/*
 * Opens an SQLCipher-encrypted database, supplying the stored password whenever callers use the
 * no-argument readable or writable accessors. The constructor registers a hook that turns off
 * cipher memory security before the key is applied, then loads the native libraries. Both
 * accessors therefore need construction to have finished first.
 */
package com.lanvovo.nucleus.android.persistence.db.util;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * OpenHelper backed by SQLCipher that opens the database with a fixed password.
 */
public abstract class SQLCipherOpenHelper extends SQLiteOpenHelper {

    public final char[] passwordRef;

    public SQLCipherOpenHelper(Context context, String name, int version, char[] password) {
        super(context, name, null, version, new SQLiteDatabaseHook() {
            @Override
            public void preKey(SQLiteDatabase database) {
                // Disable cipher memory security.
                database.rawExecSQL("PRAGMA cipher_memory_security = OFF");
            }

            @Override
            public void postKey(SQLiteDatabase sqLiteDatabase) {}
        });

        // Stores the caller's array itself, so any later change to its contents changes the key
        // used on the next open.
        passwordRef = password;
        // Load the native SQLCipher libraries
        SQLiteDatabase.loadLibs(context);
    }

    /**
     * Both accessors are synchronized like the superclass methods they wrap and always pass the
     * same password, so subclasses never handle the key.
     */
    public synchronized SQLiteDatabase getReadableDatabase () {
        return super.getReadableDatabase(passwordRef);
    }

    public synchronized SQLiteDatabase getWritableDatabase () {
        return super.getWritableDatabase(passwordRef);
    }
}
