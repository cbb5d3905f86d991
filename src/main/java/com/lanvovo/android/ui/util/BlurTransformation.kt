/*
 * Glide bitmap transformation that shrinks the source by sampling and then blurs it. The source is
 * drawn into a pooled bitmap scaled down by sampling, and that bitmap is blurred by one of two
 * routines chosen by radius. The cache key, equals and hashCode all depend only on radius and
 * sampling, so instances with equal values share cached results.
 */
package com.lanvovo.android.ui.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.google.android.renderscript.Toolkit

import java.security.MessageDigest

import jp.wasabeef.glide.transformations.BitmapTransformation
import jp.wasabeef.glide.transformations.internal.FastBlur

class BlurTransformation @JvmOverloads constructor(
    private val radius: Int = 25,
    private val sampling: Int = 1) : BitmapTransformation() {
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // With radius 25 and sampling 1 the key text is "BlurTransformation.1251".
        messageDigest.update((ID + radius + sampling).toByteArray(Key.CHARSET))
    }

    override fun transform(context: Context, pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {

        // Integer division sets the target size, so sampling must be positive. For a 1000x600
        // source with sampling 4, the bitmap is 250x150.
        val bitmap = pool[toTransform.width / sampling, toTransform.height / sampling, Bitmap.Config.ARGB_8888]
        bitmap?.density = toTransform.density

        // Throws if the pool returned null.
        val canvas = Canvas(bitmap!!)
        // Shrinks the drawing by the same factor so the whole source fits the smaller bitmap.
        canvas.scale(1 / sampling.toFloat(), 1 / sampling.toFloat())
        val paint = Paint()
        // Filtering smooths the downscaled pixels.
        paint.flags = Paint.FILTER_BITMAP_FLAG
        canvas.drawBitmap(toTransform, 0f, 0f, paint)

        // the toolkit blur handles radii up to 25, larger ones fall back to FastBlur
        return if (radius <= MAX_RADIUS) {
            Toolkit.blur(bitmap, radius)
        } else {
            FastBlur.blur(bitmap, radius, true)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BlurTransformation

        if (radius != other.radius) return false
        if (sampling != other.sampling) return false

        return true
    }

    override fun hashCode(): Int {
        var result = radius
        result = 31 * result + sampling
        return result
    }

    companion object {
        /**
         * VERSION is part of the cache key, so changing it stops older cached blurs from being
         * reused.
         */
        private const val VERSION = 1
        private const val ID = "BlurTransformation.$VERSION"
        private const val MAX_RADIUS = 25
    }
}
