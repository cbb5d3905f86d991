/*
 * Draws a row of vertical bars whose heights come from a hex string. Bars left of a percentage
 * progress point use one color and the rest another. setBars parses and stores heights, and resets
 * progress and redraws only when they change. onDraw spreads the bars across the view width.
 */
package com.lanvovo.nucleus.android.media.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lanvovo.android.R;

import java.util.Arrays;

public class AudioWaveView extends View {
    public int progress;
    public byte[] bars;
    public int defaultColor;
    public int highlightedColor;

    public AudioWaveView(Context context) {
        super(context);
        init();
    }

    public AudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AudioWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    // Each hex digit (0-f) is one bar, scaled to a height percentage of roughly 0-99.
    public void setBars(String array) {
        byte[] bytes = null;
        // Null, empty or one-character input leaves bytes null, which clears the bars so nothing
        // is drawn.
        if (array != null && array.length() > 1) {
            bytes = new byte[array.length()];
            for (int i = 0; i < array.length(); ++i) {
                // For example, 'a' gives 10 × 6.6 = 66. A non-hex character makes parseInt throw.
                bytes[i] = (byte) (Integer.parseInt("" + array.charAt(i), 16) * 6.6f);
            }
        }
        // Arrays.equals compares contents and handles null, so resending the same data keeps the
        // current progress.
        if (!Arrays.equals(bars, bytes)) {
            bars = bytes;
            progress = 0;
            invalidate();
        }
    }

    public byte[] getBars() {
        return bars;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getDefaultColor() {
        return defaultColor;
    }

    public void setDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
    }

    public void setHighlightedColor(int highlightedColor) {
        this.highlightedColor = highlightedColor;
    }

    public final void init() {
        highlightedColor = ContextCompat.getColor(getContext(), R.color.dark_grey_blue);
        defaultColor = ContextCompat.getColor(getContext(), R.color.silver);
        // Ensures onDraw is invoked for this view.
        setWillNotDraw(false);
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (bars != null && bars.length > 0) {
            Paint paint = new Paint();
            int width = getWidth();
            int height = getHeight();
            // With progress 50 and width 400, bars ending at or before x = 200 are highlighted.
            int progressWidth = progress * width / 100;

            paint.setColor(defaultColor);
            // Each slot is 70% bar and 30% gap.
            float barWidth = width / bars.length;
            float barSep = barWidth * 0.3f;
            barWidth = barWidth * 0.7f;
            float left = getTranslationX();
            float top, right, bottom = height;
            // The bottom sixteenth is a base strip, so a zero-height bar still shows. With height
            // 160 and a value of 66, top = 150 − 99 = 51.
            float bottomWaveHeight = bottom - bottom/16f;
            for (byte height1 : bars) {
                top = bottomWaveHeight - (((float)height1) * bottomWaveHeight / 100f);
                right = left + barWidth;
                // A bar the progress point only partly covers keeps the default color.
                if (right <= progressWidth) {
                    paint.setColor(highlightedColor);
                } else {
                    paint.setColor(defaultColor);
                }
                canvas.drawRect(left, top, right, bottom, paint);
                left = right + barSep;
            }
        }
    }
}
