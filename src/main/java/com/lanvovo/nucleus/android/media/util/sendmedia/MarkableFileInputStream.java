/*
 * Adds mark and reset to a file stream by saving and restoring the position of the underlying
 * FileChannel. The constructor marks the starting position, so reset returns there if mark is
 * never called again. The read-limit argument is ignored.
 */
package com.lanvovo.nucleus.android.media.util.sendmedia;

import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class MarkableFileInputStream extends FilterInputStream {
    public FileChannel myFileChannel;
    public long mark = -1L;

    public MarkableFileInputStream(FileInputStream fis) {
        super(fis);
        myFileChannel = fis.getChannel();
        mark(0);
    }

    @Override
    public synchronized void mark(int param) {
        try {
            mark = myFileChannel.position();
        } catch (IOException ex) {
            // A value of -1 means unmarked, and reset then throws.
            mark = -1L;
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        if (mark == -1L) {
            throw new IOException("not marked");
        }
        myFileChannel.position(mark);
    }

    @Override
    public boolean markSupported() {
        return true;
    }
}
