/*
 * Abstract base for editor elements, each carrying a fixed integer view id.
 */
package com.lanvovo.nucleus.android.media.util.photoeditor;

abstract public class Element {

    public final int viewId;

    public Element(int viewId) {
        this.viewId = viewId;
    }

    public int getViewId() {
        return viewId;
    }

}
