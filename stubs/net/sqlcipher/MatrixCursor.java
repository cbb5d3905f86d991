// Stand-in for SQLCipher (net.sqlcipher), whose native library does not load on the JVM: it hands
// on to Android's own SQLite (android.database.sqlite), which runs under Robolectric, unencrypted.
package net.sqlcipher;

public class MatrixCursor extends android.database.MatrixCursor implements Cursor {
    public MatrixCursor(String[] columnNames) {
        super(columnNames);
    }

    public MatrixCursor(String[] columnNames, int initialCapacity) {
        super(columnNames, initialCapacity);
    }
}
