/*
 * Keeps a preference flag that marks a pending SQLCipher migration and runs that migration by
 * opening the database. Callers set the flag with markCipherMigrationAsRequired, check it with
 * isCipherMigrationRequired, and clear it with markCipherMigrationAsDone. The three flag methods
 * share the key "requires_db_cipher_migrate" in the default SharedPreferences.
 */
package com.lanvovo.tompoes.util;

import android.content.Context;
import android.database.Cursor;
import android.preference.PreferenceManager;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;

import timber.log.Timber;

public class DbUtils {

    private DbUtils() {
    }

    public static void markCipherMigrationAsRequired(Context context) {
        Timber.d("marking cipher migration as required");
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("requires_db_cipher_migrate", true).apply();
    }

    /**
     * Removing the key, not setting it to false, makes isCipherMigrationRequired fall back to its
     * default of false.
     */
    public static void markCipherMigrationAsDone(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove("requires_db_cipher_migrate").apply();
    }

    public static boolean isCipherMigrationRequired(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("requires_db_cipher_migrate", false);
    }

    /**
     * Loads the SQLCipher native libraries, opens the named database with the password (creating
     * it if absent) and closes it again; returns true only when the open succeeds.
     */
    public static boolean dbCipherMigration(Context context, String dbName, char[] password) {
        Timber.d("dbCipherMigration....called!");
        SQLiteDatabase db = null;
        SQLiteDatabase.loadLibs(context);
        String pathDb = context.getDatabasePath(dbName).getPath();
        SQLiteDatabaseHook hook = new SQLiteDatabaseHook() {

            @Override
            public void preKey(SQLiteDatabase sqLiteDatabase) {

            }

            @Override
            public void postKey(SQLiteDatabase database) {
                boolean result;
                try (Cursor cursor = database.rawQuery("PRAGMA cipher_migrate", null)) {
                    result = cursor.getCount() == 1
                            ? cursor.moveToFirst() && cursor.getString(0).equals("0")
                            : false;
                }
                Timber.d("dbCipherMigration....result: %b ", result);
            }

        };
        try {
            db = SQLiteDatabase.openDatabase(pathDb, password, null, SQLiteDatabase.CREATE_IF_NECESSARY, hook);
            Timber.d("dbCipherMigration....database opened.");
            return true;
        } catch (Exception e) {
            Timber.e(e, "dbCipherMigration....Exception while trying to open db");
        } finally {
            // The finally block closes the handle whether or not the open succeeded.
            if (db != null)
                db.close();
        }
        return false;
    }
}
