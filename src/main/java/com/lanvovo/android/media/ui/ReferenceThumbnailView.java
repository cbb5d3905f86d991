/*
 * Draws a filled rounded shape across the whole view, with the reference icon centred on it, all
 * in onDraw. setRoundedCorners stores one radius for every corner and triggers a redraw; until it
 * is called, the shape has square corners.
 */
package com.lanvovo.android.media.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lanvovo.android.R;

/**
 * Thumbnail of a reference (file) attachment: the reference icon centred on a rounded background,
 * drawn like the audio thumbnail of {@link AudioWaveView}.
 */
public class ReferenceThumbnailView extends View {
  public final Paint paint = new Paint();
  public final Path path = new Path();
  public final RectF rect = new RectF();
  public @Nullable float[] corners;

  public ReferenceThumbnailView(Context context) {
    this(context, null, 0);
  }

  public ReferenceThumbnailView(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setWillNotDraw(false);
  }

  public ReferenceThumbnailView setRoundedCorners(float radius) {
    // Path.addRoundRect takes eight values, an x and a y radius for each of the four corners, so
    // one radius fills all eight.
    corners = new float[] {radius, radius, radius, radius, radius, radius, radius, radius};
    invalidate();
    return this;
  }

  @Override
  public void onDraw(Canvas canvas) {
    int width = getWidth();
    int height = getHeight();
    rect.set(0, 0, width, height);
    path.reset();
    // While corners is still null, eight zero radii give plain square corners.
    path.addRoundRect(rect, corners != null ? corners : new float[8], Path.Direction.CW);
    paint.setColor(ContextCompat.getColor(getContext(), R.color.tertiaryText));
    canvas.drawPath(path, paint);
    Drawable icon = ContextCompat.getDrawable(getContext(), R.drawable.ic_reference_attachment_dark);
    if (icon != null) {
      // The icon keeps its own size, or half the smaller side when that is less.
      int size = Math.min(Math.min(width, height) / 2, Math.max(icon.getIntrinsicWidth(), 1));
      int left = (width - size) / 2;
      int top = (height - size) / 2;
      icon.setBounds(left, top, left + size, top + size);
      icon.draw(canvas);
    }
  }
}
