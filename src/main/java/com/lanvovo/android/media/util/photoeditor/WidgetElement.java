/*
 * A drawn widget, an arrow or a blur, placed by a start point and an end point. The two-argument
 * constructor starts both points at (0,0). Point is mutable, so callers can set the coordinates
 * later even though the fields are final.
 */
package com.lanvovo.android.media.util.photoeditor;

import android.graphics.Point;

public final class WidgetElement extends Element {

    public final Point startPoint;
    public final Point endPoint;
    public final Type type;

    public WidgetElement(Type type, int viewId) {
        this(type, viewId, new Point(), new Point());
    }

    public WidgetElement(Type type, int viewId, Point startPoint, Point endPoint) {
        super(viewId);
        this.type = type;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }

    public Point getStartPoint() {
        return startPoint;
    }

    public Point getEndPoint() {
        return endPoint;
    }

    public Type getType() {
        return type;
    }

    /**
     * A type of a widget.
     */
    public enum Type {
        ARROW,
        BLUR
    }
}
