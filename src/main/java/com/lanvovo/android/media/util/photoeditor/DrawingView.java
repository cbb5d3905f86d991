/*
 * Draws finger strokes onto a photo being edited. Touch events passed to touch() build a smoothed
 * Path, which is appended to the shared PhotoEditor's element list. onDraw repaints every Path in
 * that list with one shared paint. The editor must be set before the first touch-down, because
 * touchStart adds to it.
 */
package com.lanvovo.android.media.util.photoeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class DrawingView extends View {

    public PhotoEditor editor;

    public float mX, mY;

    public Path mPath;

    public Paint mPaint;

    public DrawingView (Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // Width is 25 density-independent pixels scaled to physical pixels, so on a screen with
        // density 2.0 strokes are 50 px wide.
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
            for (Object element : editor.getElements()) {
                if (element instanceof Path) {
                    // Every stroke uses this one Paint, so changing its color or width through
                    // getPaint restyles earlier strokes on the next redraw. Elements that are not
                    // Paths are skipped.
                    canvas.drawPath((Path) element, mPaint);
                }
            }
        }
    }

    /**
     * This is not an onTouchEvent override, so an owner must forward events here. It always
     * returns true, reporting the event as consumed.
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

    public final void touchStart(float x, float y) {
        Path path = new Path();
        editor.addElement(path);
        mPath = path;
        mPath.moveTo(x, y);
        mX = x;
        mY = y;
    }

    public final void touchMove(float x, float y) {
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);

        // Moves under 4 px on both axes are ignored to reduce jitter. For example, from (0,0) to
        // (10,2) dx is 10, so quadTo uses (0,0) as the control point and ends at the midpoint
        // (5,1).
        if (dx >= 4 || dy >= 4) {
            mPath.quadTo(mX, mY, (x + mX)/2, (y + mY)/2);
            mX = x;
            mY = y;
        }
    }

    public final void touchUp() {
        // Ends the stroke at the last accepted point, since during moves the curve only reaches
        // midpoints.
        mPath.lineTo(mX, mY);
    }
}
