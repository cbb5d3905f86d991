// Stand-in for TextDrawable (com.amulyakhare:TextDrawable), which the registry does not serve:
// the builder calls the app makes, drawing the text centred on a round or rectangular shape.
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.Shape;

public class TextDrawable extends ShapeDrawable {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;

    private TextDrawable(Shape shape, String text, int color, int fontSize) {
        super(shape);
        this.text = text;
        getPaint().setColor(color);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // With no positive size the text keeps Paint's default size; the library instead uses half
        // the drawable's smaller side.
        if (fontSize > 0) textPaint.setTextSize(fontSize);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        float y = getBounds().centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, getBounds().centerX(), y, textPaint);
    }

    public static IShapeBuilder builder() {
        return new Builder();
    }

    public interface IConfigBuilder {
        IConfigBuilder fontSize(int size);

        IShapeBuilder endConfig();
    }

    public interface IShapeBuilder {
        IConfigBuilder beginConfig();

        TextDrawable buildRect(String text, int color);

        TextDrawable buildRound(String text, int color);
    }

    private static final class Builder implements IConfigBuilder, IShapeBuilder {
        private int fontSize = -1;

        public IConfigBuilder fontSize(int size) {
            fontSize = size;
            return this;
        }

        public IShapeBuilder endConfig() {
            return this;
        }

        public IConfigBuilder beginConfig() {
            return this;
        }

        public TextDrawable buildRect(String text, int color) {
            return new TextDrawable(new RectShape(), text, color, fontSize);
        }

        public TextDrawable buildRound(String text, int color) {
            return new TextDrawable(new OvalShape(), text, color, fontSize);
        }
    }
}
