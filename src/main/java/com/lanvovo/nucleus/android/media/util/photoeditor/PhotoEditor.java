/*
 * Holds the editing state for one image: its source content URI, a size limit, an ordered list of
 * drawing elements, and a temporary JPEG file for the edited bytes. Elements behave as a stack.
 * addElement pushes and undo pops, and both set the dirty flag. setEditedData clears that flag
 * after it writes the file. Access to the list and the flag is synchronized on the instance, but
 * getElements returns the same list object the editor mutates.
 */
package com.lanvovo.nucleus.android.media.util.photoeditor;

import android.net.Uri;

import com.lanvovo.nucleus.android.util.io.IOUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class PhotoEditor {
    public final String contentUri;
    public final int editorId;
    public final int maxDimension;
    public final File editedFile;
    public final List<Object> elements = new ArrayList<>();
    public boolean dirty;

    public PhotoEditor(String contentUri, File baseDir, int maxDimension) {
        this.contentUri = contentUri;
        this.maxDimension = maxDimension;
        // The id is the epoch time in seconds modulo 1,000,000. Two editors created in the same
        // second get the same id and therefore the same temp file name.
        this.editorId = (int) (System.currentTimeMillis() / 1000 % 1000000);
        this.editedFile = new File(baseDir, "tempEditFile-" + editorId + ".jpg");
    }

    public PhotoEditor(String contentUri, File baseDir) {
        // Uses a default maximum dimension of 2000.
        this(contentUri, baseDir, 2000);
    }

    public int getMaxDimension() {
        return maxDimension;
    }

    public String getContentUri() {
        return contentUri;
    }

    public synchronized boolean isDirty() {
        return dirty;
    }

    public synchronized void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public synchronized List<Object> getElements() {
        return elements;
    }

    /**
     * Any existing temp file is deleted first, and null data leaves no file at all. On success the
     * dirty flag is cleared, even for null data. On an exception the partial file is deleted and
     * the flag is left unchanged. Returns this so calls can be chained.
     */
    public PhotoEditor setEditedData(byte[] data) {
        File editedFile = getEditedFile();
        FileOutputStream out = null;
        try {
            if (editedFile.exists()) {
                editedFile.delete();
            }
            if (data != null) {
                out = new FileOutputStream(editedFile);
                IOUtils.copy(new ByteArrayInputStream(data), out);
                out.flush();
            }
            setDirty(false);
        } catch (Exception e) {
            if (editedFile.exists()) {
                editedFile.delete();
            }
        } finally {
            IOUtils.closeQuietly(out);
        }
        return this;
    }

    public File getEditedFile() {
        return editedFile;
    }

    public String getEditedUri() {
        return Uri.fromFile(getEditedFile()).toString();
    }

    public synchronized void addElement(Object element) {
        elements.add(element);
        setDirty(true);
    }

    /**
     * Removes the newest element. On an empty list it returns null and leaves the dirty flag
     * alone.
     */
    public synchronized Object undo() {
        if (elements.size() > 0)  {
            Object result = elements.remove(elements.size() -1);
            setDirty(true);
            return result;
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || PhotoEditor.class != o.getClass()) return false;

        PhotoEditor editor = (PhotoEditor) o;

        if (editorId != editor.editorId) return false;
        if (maxDimension != editor.maxDimension) return false;
        if (contentUri != null ? !contentUri.equals(editor.contentUri) : editor.contentUri != null)
            return false;
        if (elements != null ? !elements.equals(editor.elements) : editor.elements != null)
            return false;
        return editedFile != null ? editedFile.equals(editor.editedFile) : editor.editedFile == null;

    }

    @Override
    public int hashCode() {
        int result = contentUri != null ? contentUri.hashCode() : 0;
        result = 31 * result + (elements != null ? elements.hashCode() : 0);
        result = 31 * result + (editedFile != null ? editedFile.hashCode() : 0);
        result = 31 * result + editorId;
        result = 31 * result + maxDimension;
        return result;
    }
}
