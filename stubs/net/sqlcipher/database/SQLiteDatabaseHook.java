// Stand-in for SQLCipher (net.sqlcipher), whose native library does not load on the JVM: it hands
// on to Android's own SQLite (android.database.sqlite), which runs under Robolectric, unencrypted.
package net.sqlcipher.database;

public interface SQLiteDatabaseHook {
    void preKey(SQLiteDatabase database);

    void postKey(SQLiteDatabase database);
}
