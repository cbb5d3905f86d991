/*
 * Arrow or blur element defined by a type and start and end points, identified through the view id
 * it inherits from Element.
 */
package com.lanvovo.nucleus.android.media.util.photoeditor;

import android.graphics.Point;

public final class WidgetElement extends Element {

    public Type getType() {
        return type;
    }

    public enum Type {
        ARROW,
        BLUR
    }

    public final Point startPoint;
    public final Point endPoint;
    public Type type;

    public WidgetElement(Type type, int viewId, Point startPoint, Point endPoint) {
        super(viewId);
        this.type = type;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }

    /**
     * Both points start at (0,0). The Point fields are final, but the Point objects themselves can
     * still have their coordinates set later.
     */
    public WidgetElement(Type type, int viewId) {
        this(type, viewId, new Point(), new Point());
    }

    public Point getStartPoint() {
        return startPoint;
    }

    public Point getEndPoint() {
        return endPoint;
    }
}
