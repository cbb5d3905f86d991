package com.lanvovo.android.media.util.sendmedia;

import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * MarkableFileInputStream
 * This is a special InputStream that is capable of fully implementing the mark and reset methods.
 * It does this by always containing an instance to a java.nio.channels.FileChannel which is used to
 * save and restore the state of the InputStream (in particular, the read position).
 */
public class MarkableFileInputStream extends FilterInputStream {

    /**
     * Position is saved and restored through the channel, so mark and reset ignore the read limit.
     */
    public final FileChannel myFileChannel;
    public long mark = -1;

    public MarkableFileInputStream(FileInputStream fin){

        super(fin);
        myFileChannel = fin.getChannel();

        //FileChannel is initialized at position 0 by default
        this.mark(0);
    }

    public synchronized void mark(int readlimit) {
        try {
            mark = myFileChannel.position();
        } catch (IOException ex) {
            // A failed position lookup clears the mark, so a later reset throws.
            mark = -1;
        }
    }

    public synchronized void reset() throws IOException {
        if(mark==-1)
            throw new IOException("not marked");
        myFileChannel.position(mark);
    }

    public boolean markSupported() {
        return true;
    }
}
