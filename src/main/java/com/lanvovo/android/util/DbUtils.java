package com.lanvovo.android.util;

import android.content.Context;
import android.database.Cursor;
import android.preference.PreferenceManager;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;

import timber.log.Timber;

public class DbUtils {

    /**
     * The flag is stored only while true: marking done removes the key, and a missing key reads as
     * false.
     */
    private static final String DB_REQUIRES_CIPHER_MIGRATION_PREF = "requires_db_cipher_migrate";

    private DbUtils() {
        // only static methods
    }

    public static void markCipherMigrationAsRequired(Context context) {
        Timber.d("marking cipher migration as required");
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean(DB_REQUIRES_CIPHER_MIGRATION_PREF, true)
                .apply();
    }

    public static void markCipherMigrationAsDone(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .remove(DB_REQUIRES_CIPHER_MIGRATION_PREF)
                .apply();
    }

    public static boolean isCipherMigrationRequired(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(DB_REQUIRES_CIPHER_MIGRATION_PREF, false);
    }

    public static boolean dbCipherMigration(Context context, String databaseName, char[] passCharArray) {
        boolean result = false;
        Timber.d("dbCipherMigration....called!");
        // Native SQLCipher libraries have to be loaded before any database call here.
        SQLiteDatabase.loadLibs(context);
        String path = context.getDatabasePath(databaseName).getPath();
        SQLiteDatabase database = null;
        SQLiteDatabaseHook hook = new SQLiteDatabaseHook() {
            @Override
            public void preKey(SQLiteDatabase sqLiteDatabase) {
                // do nothing
            }

            @Override
            public void postKey(SQLiteDatabase sqLiteDatabase) {
                try (Cursor cursor = sqLiteDatabase.rawQuery("PRAGMA cipher_migrate", null)) {
                    boolean migrationStatus = false;
                    // A single row whose first column reads "0" logs true; any other row count or
                    // value logs false.
                    if (cursor.getCount() == 1) {
                        cursor.moveToFirst();
                        migrationStatus = cursor.getString(0)
                                .equals("0");
                    }
                    Timber.d("dbCipherMigration....result: %b ", migrationStatus);

                }
            }
        };
        try {
            // CREATE_IF_NECESSARY makes a new database file when none exists at the path.
            database = SQLiteDatabase.openDatabase(path, passCharArray, null, SQLiteDatabase.CREATE_IF_NECESSARY,
                    hook);
            Timber.d("dbCipherMigration....database opened.");
            result = true;
        } catch (Exception e) {
            Timber.e(e, "dbCipherMigration....Exception while trying to open db");
        } finally {
            // The database is opened only to trigger the migration hook, so it is closed right
            // away.
            if (database != null)
                database.close();
        }
        return result;
    }

}
