/*
 * Freehand drawing view that turns touch gestures into Path objects stored in an attached
 * PhotoEditor. onDraw strokes every Path in the editor's element list with a single shared paint
 * that is round-capped and white. The editor must be set before any touch is forwarded, because
 * touchStart calls editor.addElement. A down event starts a new path. Each move extends it with a
 * quadratic curve to the midpoint, and the up event ends it with a straight line to the last
 * accepted point.
 */
package com.lanvovo.nucleus.android.media.util.photoeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class DrawingView extends View {
    public Paint mPaint;

    public float mX, mY;
    public Path mPath;
    public PhotoEditor editor;

    public DrawingView(Context c, AttributeSet attrs) {
        super(c, attrs);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // The width is 25 density-independent pixels, so a screen with density 2 gets a 50-pixel
        // stroke.
        mPaint.setStrokeWidth(25 * getResources().getDisplayMetrics().density);
    }

    public void setEditor(PhotoEditor editor) {
        this.editor = editor;
        invalidate();
    }

    public Paint getPaint() {
        return mPaint;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (editor != null) {
            // Elements that are not a Path, such as widget elements, are skipped. Every stroke
            // uses the same paint, so a change to it through getPaint restyles all strokes on the
            // next draw.
            for (Object element : editor.getElements()) {
                if (element instanceof Path) {
                    canvas.drawPath((Path) element, mPaint);
                }
            }
        }
    }

    /**
     * This does not override onTouchEvent, so the caller has to forward events here. It returns
     * true for every action, including ones it ignores.
     */
    public boolean touch(MotionEvent event) {
        super.onTouchEvent(event);

        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStart(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                touchMove(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                touchUp();
                invalidate();
                break;
        }
        return true;
    }

    /**
     * The path is added to the editor before any point is set, and adding it marks the editor
     * dirty.
     */
    public final void touchStart(float x, float y) {
        Path p = new Path();
        editor.addElement(p);
        mPath = p;
        mPath.moveTo(x, y);
        mX = x;
        mY = y;
    }

    public final void touchMove(float x, float y) {
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);
        // A move of less than 4 pixels on both axes is ignored, and mX/mY keep the last accepted
        // point. From (10,10), a move to (12,13) adds nothing, but a move to (14,10) is accepted.
        if (dx >= 4 || dy >= 4) {
            // The control point is the previous point and the curve ends at the midpoint. With a
            // previous point of (0,0) and a new point of (10,0), the curve ends at (5,0), which
            // smooths the corners.
            mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
            mX = x;
            mY = y;
        }
    }

    public final void touchUp() {
        // Closes the gap between the last midpoint and the last accepted point.
        mPath.lineTo(mX, mY);
    }
}
