/*
 * Holds the editing state for one image. An ordered list of drawn elements acts as an undo stack,
 * and every add or successful undo raises a dirty flag. The final edited bytes go to a temporary
 * JPEG file in the output directory. Drawing views append elements and call undo, while
 * setEditedData stores the rendered result and clears the flag. The list and flag accessors
 * synchronize on the editor.
 */
package com.lanvovo.android.media.util.photoeditor;

import android.net.Uri;

import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.util.io.IOUtils;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PhotoEditor {

    public final String contentUri;
    /**
     * Raw list. DrawingView appends Path objects to it and draws only those, and getElements
     * returns this same list, not a copy.
     */
    public final List elements = new ArrayList();
    public final int maxDimension;
    public final File editedFile;
    public boolean dirty;
    public final int editorId;

    public PhotoEditor(String contentUri, File outputDirectory, int maxDimension) {
        this.contentUri = contentUri;
        this.maxDimension = maxDimension;
        // Seconds since the epoch modulo 1,000,000, giving 0 to 999999; for example, 1234567890 s
        // gives 567890. Editors created in the same second get the same id and therefore the same
        // file name.
        editorId = (int)((System.currentTimeMillis() / 1000L) % 1000000);
        editedFile = new File(outputDirectory, "tempEditFile-"+editorId+".jpg");
    }

    public PhotoEditor(String contentUri, File outputDirectory) {
        this(contentUri, outputDirectory, MediaControl.getMAX_DIMENSION());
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

    public synchronized List getElements() {
        return elements;
    }

    /**
     * Deletes any earlier output, then writes the bytes. Null data leaves no file but still clears
     * dirty. On failure the partial file is removed and dirty keeps its value. Returns this for
     * chaining.
     */
    public PhotoEditor setEditedData(byte[] editedData) {
        OutputStream os = null;

        File file = getEditedFile();
        try {
            if (file.exists()) {
                file.delete();
            }
            if (editedData != null) {
                // Wrapped so Sentry instruments the file write; it is closed in the finally block.
                os = SentryFileOutputStream.Factory.create(new FileOutputStream(file),file);
                IOUtils.copy(new ByteArrayInputStream(editedData), os);
                os.flush();
            }
            setDirty(false);
        } catch (Exception e) {
            if (file.exists()) {
                file.delete();
            }
        } finally {
            IOUtils.closeQuietly(os);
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

    public synchronized Object undo() {
        Object undoElement = null;
        // On an empty list this returns null and leaves dirty unchanged.
        if (elements.size() > 0) {
            undoElement = elements.remove(elements.size() - 1);
            setDirty(true);
        }
        return undoElement;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PhotoEditor that = (PhotoEditor) o;

        if (editorId != that.editorId) return false;
        if (maxDimension != that.maxDimension) return false;
        if (contentUri != null ? !contentUri.equals(that.contentUri) : that.contentUri != null)
            return false;
        // Compares element contents, so two editors differ once their element lists differ.
        if (elements != null ? !elements.equals(that.elements) : that.elements != null)
            return false;
        return editedFile != null ? editedFile.equals(that.editedFile) : that.editedFile == null;
    }

    @Override
    public int hashCode() {
        int result = contentUri != null ? contentUri.hashCode() : 0;
        // Because elements takes part, the hash changes whenever an element is added or undone.
        result = 31 * result + (elements != null ? elements.hashCode() : 0);
        result = 31 * result + (editedFile != null ? editedFile.hashCode() : 0);
        result = 31 * result + editorId;
        result = 31 * result + maxDimension;
        return result;
    }
}
