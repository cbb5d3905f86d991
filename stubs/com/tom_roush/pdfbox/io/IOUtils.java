// Stand-in for pdfbox-android (com.tom_roush:pdfbox-android), which the registry does not serve: hands on to
// the served Apache PDFBox 2.0.32 (org.apache.pdfbox); only the members the app calls.
package com.tom_roush.pdfbox.io;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public final class IOUtils {
    public static byte[] toByteArray(InputStream in) throws IOException {
        return org.apache.pdfbox.io.IOUtils.toByteArray(in);
    }

    public static void closeQuietly(Closeable closeable) {
        org.apache.pdfbox.io.IOUtils.closeQuietly(closeable);
    }
}
