/*
 * java.io helpers: quiet closing, buffered copying, reading a whole stream, and recursive removal
 * of a directory tree that fails on the first file it cannot delete.
 */
package com.lanvovo.android.util.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stream and directory helpers.
 */
public final class IOUtils {

    private IOUtils() {
    }

    /** Closes, ignoring null and any IOException. */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) closeable.close();
        } catch (IOException ignored) {
        }
    }

    /** Copies everything from in to out, returning the byte count; neither stream is closed. */
    public static long copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        long count = 0;
        // read returns -1 at the end; count grows after each write. Example: 10000 bytes are
        // copied as 8192 and then 1808.
        for (int n; (n = in.read(buffer)) != -1; count += n) out.write(buffer, 0, n);
        return count;
    }

    public static byte[] toByteArray(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        return out.toByteArray();
    }

    /** Deletes the directory's contents, keeping the directory. */
    public static void cleanDirectory(File directory) throws IOException {
        File[] files = directory.listFiles();
        // listFiles returns null when the path is not a readable directory, which is then left
        // alone.
        if (files == null) return;
        for (File file : files) {
            // Children go first, because a non-empty directory cannot be deleted.
            if (file.isDirectory()) cleanDirectory(file);
            if (!file.delete()) throw new IOException("Unable to delete " + file);
        }
    }

    public static void deleteDirectory(File directory) throws IOException {
        // A missing directory is treated as already deleted.
        if (!directory.exists()) return;
        cleanDirectory(directory);
        if (!directory.delete()) throw new IOException("Unable to delete " + directory);
    }
}
