/*
 * Draws a row of vertical bars from a hex string, one bar per character, and colours the bars left
 * of a percentage progress mark differently from the rest. setBars decodes and stores bar heights,
 * setProgress moves the mark, and onDraw lays the bars out across the view width on each redraw,
 * optionally over a rounded background whose radius also insets the bars. The colour setters only
 * store values, so a change shows at the next redraw.
 */
package com.lanvovo.android.media.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lanvovo.android.R;

import java.util.Arrays;

    public class AudioWaveView extends View {

  public final Paint paint = new Paint();
  public final Path path = new Path();
  public final RectF rect = new RectF(0, 0, 0, 0);
  /**
   * Bar heights as percentages of the drawable height, from 0 to 99; null when no bars are set,
   * which makes onDraw draw nothing.
   */
  public byte[] bars;
  /**
   * Percentage from 0 to 100 of the bar width that is highlighted; reset to 0 whenever the bars
   * change.
   */
  public int progress;
  public @ColorInt int highlightedColor;
  public @ColorInt int defaultColor;
  /**
   * Eight radii for addRoundRect; when set, corners[0] also insets the bars from both sides.
   */
  public @Nullable float[] corners;

  public AudioWaveView(Context context) {
    super(context);
    init();
  }

  public AudioWaveView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    final TypedArray a = context.getTheme().obtainStyledAttributes(
        attrs,
        R.styleable.AudioWaveView,
        0, 0);

    try {
      highlightedColor = a.getColor(R.styleable.AudioWaveView_highlightColor, Color.TRANSPARENT);
      defaultColor = a.getColor(R.styleable.AudioWaveView_defaultColor, Color.TRANSPARENT);
    } finally {
      a.recycle();
    }
  }

  public AudioWaveView(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  /**
   * @param bars A string containing the hexadecimal view of the bars
   */
  public void setBars(String bars) {
    byte[] newBars = null;
    // Null, empty or one-character input leaves newBars null, which clears the bars.
    if (TextUtils.isEmpty(bars) || bars.length() <= 1) {
      // ignore
    } else {
      newBars = new byte[bars.length()];
      for (int i = 0; i < bars.length(); i++) {
        // Each character is read as one hex digit; a non-hex character makes parseInt throw
        // NumberFormatException.
        int intVal = Integer.parseInt("" + bars.charAt(i), 16);
        // Scales 0..15 to 0..99: 'a' is 10, and 10 * 6.6 = 66, so that bar fills 66% of topY.
        newBars[i] = (byte) (intVal * 6.6f);
      }
    }
    // ignore if no change
    if (!Arrays.equals(this.bars, newBars)) {
      this.bars = newBars;
      this.progress = 0;
      invalidate();
    }
  }

  /**
   * @return bars in the form of bytes
   */
  @SuppressWarnings("unused")
  public byte[] getBars() {
    return bars;
  }

  public void setProgress(int percentage) {
    this.progress = percentage;
    invalidate();
  }

  public int getDefaultColor() {
    return this.defaultColor;
  }

  public void setDefaultColor(@ColorInt int defaultColor) {
    this.defaultColor = defaultColor;
  }

  public void setHighlightedColor(@ColorInt int highlightedColor) {
    this.highlightedColor = highlightedColor;
  }

  public AudioWaveView setRoundedCorners(float radius) {
    corners = new float[] {
        radius, radius, radius, radius, radius, radius, radius, radius };
    invalidate();
    return this;
  }

  public final void init() {
    this.highlightedColor =
        ContextCompat.getColor(getContext(), R.color.audioWaveHighlightColor);
    this.defaultColor = ContextCompat.getColor(getContext(), R.color.audioWaveDefaultColor);

    setWillNotDraw(false);
  }

  public int getProgress() {
    return progress;
  }

  @Override
  public void onDraw(Canvas canvas) {
    int width = getWidth();
    int height = getHeight();
    if (bars != null && bars.length > 0) {
      float startPoint = getTranslationX();
      float bottomY = height;
      // Bars rise from a base band height/16 tall: height 160 gives topY 150, so even a zero bar
      // draws a 10 px stub.
      float topY = bottomY - (bottomY / 16);

      // Draw background first
      if (corners != null && corners.length != 0) {
        rect.bottom = bottomY;
        rect.right = width;
        path.reset();
        path.addRoundRect(rect, corners, Path.Direction.CW);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.tertiaryText));
        canvas.drawPath(path, paint);
        startPoint += corners[0];
        width -= (int) corners[0] * 2;
      }

      // Set default color first
      paint.setColor(defaultColor);

      // Progress mark in pixels, in integer maths: 50% of width 200 is 100.
      int progress = ((this.progress * width) / 100);
      // Each slot is width / bars.length in integer division, split into 70% bar and 30% gap: 200
      // px and 20 bars give 7 px bars with 3 px gaps.
      float lineWidth = width / bars.length;
      float space = lineWidth * 0.3f;
      float realLineWidth = lineWidth * 0.7f;
      for (byte b : bars) {
        float barHeight = (b * topY / 100);
        float barTop = topY - barHeight;
        float barEnd = startPoint + realLineWidth;

        // A bar is highlighted only when its right edge is at or left of the progress mark.
        if (barEnd <= progress) {
          paint.setColor(highlightedColor);
        } else {
          paint.setColor(defaultColor);
        }

        canvas.drawRect(startPoint, barTop, barEnd, bottomY, paint);
        startPoint = barEnd + space;
      }
    }
  }
}
