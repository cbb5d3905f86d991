// Stand-in for SQLCipher (net.sqlcipher), whose native library does not load on the JVM: it hands
// on to Android's own SQLite (android.database.sqlite), which runs under Robolectric, unencrypted.
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
