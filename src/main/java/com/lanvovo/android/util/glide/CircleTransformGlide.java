/*
 * Crops the incoming bitmap to its centred square, sized by the shorter side, and paints that
 * square as an anti-aliased circle onto a new bitmap of the same size; the requested outWidth and
 * outHeight are not used. Because equals, hashCode and the disk cache key are all constant, every
 * instance counts as the same transformation and shares cached results.
 */
package com.lanvovo.android.util.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class CircleTransformGlide extends BitmapTransformation {

    public static final byte[] ID_BYTES = "com.lanvovo.android.ui.util.glide.CircleTransformGlide"
            .getBytes(StandardCharsets.UTF_8);

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Example: for a 400x300 input, size is 300, x is (400-300)/2 = 50 and y is 0, so the
        // middle 300x300 region is kept.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;

        Bitmap square = Bitmap.createBitmap(toTransform, x, y, size, size);

        Bitmap result = Bitmap.createBitmap(size, size, toTransform.getConfig());

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        //noinspection UnnecessaryLocalVariable
        BitmapShader shader = new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // The shader's bitmap is the same size as the canvas, so each square pixel lands at the
        // same position and the circle reveals exactly the cropped image; CLAMP only matters at
        // the edges.
        paint.setShader(shader);
        paint.setAntiAlias(true);

        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        // createBitmap can hand back the source itself when the crop covers the whole bitmap, so
        // only a separate copy is recycled and the caller's bitmap is left alone.
        if (square != toTransform) {
            square.recycle();
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances are equal, which matches the fixed hash code and the fixed key bytes.
        return o instanceof CircleTransformGlide;
    }

    @Override
    public int hashCode() {
        return -2097107608;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
