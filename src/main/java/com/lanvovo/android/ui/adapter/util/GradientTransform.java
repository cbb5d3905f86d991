/*
 * Glide bitmap transformation that copies the source image into a pooled ARGB_8888 bitmap of the
 * same size and paints a gradient drawable over its full bounds. Every instance compares equal,
 * has the same hash and writes the same fixed bytes to the disk cache key, so Glide treats all of
 * them as one transformation for both memory and disk caching.
 */
package com.lanvovo.android.ui.adapter.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.lanvovo.android.R;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class GradientTransform extends BitmapTransformation {

    /**
     * Fixed cache key bytes; changing this string makes earlier disk-cached results made with this
     * transformation unreachable.
     */
    public static final byte[] ID_BYTES =
            "com.lanvovo.nucleus.android.ui.adapters.util.GradientTransform".getBytes(StandardCharsets.UTF_8);
    public final Context context;

    public GradientTransform(Context ctx) {
        this.context = ctx;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();

        // The output keeps the source bitmap's width and height; outWidth and outHeight play no
        // part in sizing it.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);

        Drawable mask = getMaskDrawable(context.getApplicationContext(), R.drawable.chat_media_gradient);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(toTransform, 0, 0, null);

        mask.setBounds(0, 0, width, height);
        mask.draw(canvas);

        return result;
    }

    public final Drawable getMaskDrawable(Context context, int maskId) {
        Drawable mask = context.getDrawable(maskId);
        if (mask == null) {
            throw new IllegalArgumentException("maskId is invalid");
        }
        return mask;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GradientTransform;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public int hashCode() {
        return 547042911;
    }
}
