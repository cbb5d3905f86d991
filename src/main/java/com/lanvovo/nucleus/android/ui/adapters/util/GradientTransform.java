/*
 * Glide bitmap transformation that paints the chat_media_gradient drawable over an image.
 * transform copies the source into a pooled bitmap and draws the gradient across its full bounds.
 * equals, hashCode and updateDiskCacheKey together tell Glide that every instance gives the same
 * output, so cached results are shared between instances.
 */
package com.lanvovo.nucleus.android.ui.adapters.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.lanvovo.android.R;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class GradientTransform extends BitmapTransformation {
    public Context context;

    public GradientTransform(Context context) {
        this.context = context;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();

        // The output size follows the source bitmap, not outWidth and outHeight.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Drawable mask = context.getApplicationContext().getDrawable(R.drawable.chat_media_gradient);

        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(toTransform, 0, 0, null);

        // The bounds stretch the gradient over the whole image, and it is drawn after the bitmap
        // so it sits on top.
        mask.setBounds(0, 0, width, height);
        mask.draw(canvas);

        return result;
    }

    /**
     * UTF-8 bytes of the fully qualified class name, fed to the digest as this transform's disk
     * cache key.
     */
    public static final byte[] ID_BYTES = "com.lanvovo.nucleus.android.ui.adapters.util.GradientTransform".getBytes(Charset.forName("UTF-8"));
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(Object o) {
        return (o instanceof GradientTransform);
    }

    @Override
    public int hashCode() {
        return 547042911;
    }
}
