/*
 * Abstract base holding an immutable view id for editor elements.
 */
package com.lanvovo.android.media.util.photoeditor;

public abstract class Element {

    public final int viewId;

    public Element(int viewId) {
        this.viewId = viewId;
    }

    public int getViewId() {
        return viewId;
    }
}
