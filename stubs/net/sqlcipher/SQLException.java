// Stand-in for SQLCipher (net.sqlcipher), whose native library does not load on the JVM: it hands
// on to Android's own SQLite (android.database.sqlite), which runs under Robolectric, unencrypted.
package net.sqlcipher;

public class SQLException extends android.database.SQLException {
    public SQLException() {
    }

    public SQLException(String error) {
        super(error);
    }
}
