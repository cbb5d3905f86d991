// Stand-in for TextDrawable (com.amulyakhare:com.amulyakhare.textdrawable), which no registry serves:
// a round shape of the given colour with the text centred on it.
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

public class TextDrawable extends ShapeDrawable {
    public final String text;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    TextDrawable(String text, int color, int fontSize) {
        super(new OvalShape());
        this.text = text;
        getPaint().setColor(color);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (fontSize > 0) textPaint.setTextSize(fontSize);
    }

    public static IConfigBuilder builder() {
        return new IConfigBuilder();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        canvas.drawText(text, getBounds().exactCenterX(), getBounds().exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }

    /** The library's builder, config and shape steps in one. */
    public static class IConfigBuilder {
        int fontSize = -1;

        public IConfigBuilder beginConfig() {
            return this;
        }

        public IConfigBuilder fontSize(int size) {
            fontSize = size;
            return this;
        }

        public IConfigBuilder endConfig() {
            return this;
        }

        public TextDrawable buildRound(String text, int color) {
            return new TextDrawable(text, color, fontSize);
        }
    }
}
