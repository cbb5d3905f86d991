/*
 * Bitmap helpers for cropping, polygon cropping, rotating, rescaling, rounding corners,
 * watermarking and converting to an OpenCV Mat. Each transform builds a new bitmap and leaves the
 * receiver intact unless it takes a recycle flag set to true, after which the receiver must not be
 * used again. rotate recycles by default, while crop and rescale keep the source by default.
 */
package com.brisatra.core.extensions

import brisatra.internal.core.graphics.PaintFactory

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF

import com.brisatra.core.domain.brisatraLicence.BrisatraLicenceHelper
import com.brisatra.core.flow.views.uiComponents.imageCropper.CropPolygon
import com.brisatra.core.flow.views.uiComponents.imageCropper.Polygon
import com.brisatra.core.result.BrisatraDocumentResult

import kotlin.math.max
import kotlin.math.min

import org.opencv.android.Utils
import org.opencv.core.Mat

/**
 * Clamps the rect to the bitmap bounds before copying, e.g. Rect(-10, 5, 120, 50) on a 100x80
 * bitmap copies the region (0,5)-(100,50); a rect lying wholly outside the bitmap gives a
 * non-positive size, which createBitmap rejects.
 */
internal fun Bitmap.crop(rect: Rect, recycle: Boolean = false): Bitmap {
    val croppedRect = Rect(
        max(rect.left, 0),
        max(rect.top, 0),
        min(rect.right, this.width),
        min(rect.bottom, this.height)
    )
    val output = Bitmap.createBitmap(
        this,
        croppedRect.left,
        croppedRect.top,
        croppedRect.width(),
        croppedRect.height()
    )
    if (recycle) {
        recycle()
    }
    return output
}

internal fun Bitmap.toMat(): Mat {
    val mat = Mat()
    Utils.bitmapToMat(this, mat)
    return mat
}

internal fun Bitmap.cropPolygon(context: Context, document: BrisatraDocumentResult, polygon: Polygon): Bitmap {
    // Aspect ratio is height over width in millimetres, and either missing dimension counts as
    // 1.0, so with both missing the ratio is 1.0.
    val ratio = (document.heightMm?.toDouble() ?: 1.0) / (document.widthMm?.toDouble() ?: 1.0)
    val cropper = CropPolygon(polygon)
    return cropper.cropToRect(context, this, ratio)
}

internal fun Bitmap.rotate(degrees: Float, recycle: Boolean = true): Bitmap {
    // Any multiple of 360, including 0 and negatives, returns the receiver itself and skips
    // recycling even when recycle is true.
    if (degrees % 360 == 0f) return this
    val matrix = Matrix()
    matrix.postRotate(degrees)
    // Filtering is on, and the output takes the rotated bounds, e.g. 90 degrees on a 100x40 bitmap
    // yields 40x100.
    val rotatedBitmap = Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
    if (recycle) {
        recycle()
    }
    return rotatedBitmap
}

internal fun Bitmap.rescale(scaleFactor: Float, recycle: Boolean = false): Bitmap {
    val originalWidth = width
    val originalHeight = height
    val matrix = Matrix()
    matrix.postScale(scaleFactor, scaleFactor)
    // Filtering is off, so pixels are sampled without smoothing; a factor of 0.5 on a 200x100
    // bitmap gives 100x50.
    val output = Bitmap.createBitmap(
        this,
        0,
        0,
        originalWidth,
        originalHeight,
        matrix,
        false
    )
    if (recycle) {
        recycle()
    }
    return output
}

internal val Bitmap.rect: Rect
    get() {
        return Rect(0, 0, width, height)
    }

internal fun Bitmap.withRoundedCorners(radius: Int): Bitmap {
    val output = Bitmap.createBitmap(
        width,
        height,
        Bitmap.Config.ARGB_8888
    )

    // A rounded rectangle is drawn first as a mask, then SRC_IN keeps source pixels only where the
    // mask is drawn, so the corners outside the radius stay transparent.
    val canvas = Canvas(output)

    val color = -0xbdbdbe
    val paint = Paint()
    val rectF = RectF(this.rect)

    paint.isAntiAlias = true
    canvas.drawARGB(0, 0, 0, 0)
    paint.color = color
    canvas.drawRoundRect(rectF, radius.toFloat(), radius.toFloat(), paint)

    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(this, this.rect, this.rect, paint)

    return output
}

internal fun Bitmap.withWatermark(context: Context): Bitmap {
    // The copy keeps the source config, and the receiver is not recycled.
    val bitmap = Bitmap.createBitmap(width, height, config)
    val text = BrisatraLicenceHelper.licenceInfo?.watermark?.text ?: String.EMPTY
    // The path runs diagonally from bottom-left to top-right, and the text is laid along it.
    val textPath = Path().apply {
        moveTo(0f, height.toFloat().toFloat())
        lineTo(width.toFloat(), 0.toFloat())
    }
    val pathMeasure = PathMeasure(textPath, false)

    // Paint for the watermark text, sized to span the diagonal
    val textPaint = PaintFactory.textPaint(context).apply {
        // Size is twice the diagonal length divided by the character count, e.g. a 300x400 bitmap
        // has a 500 px diagonal, so a 10-character text gets size 100.
        textSize = (pathMeasure.length / text.length * 2).toFloat()
    }
    val bounds = Rect()
    textPaint.getTextBounds(text, 0, text.length, bounds)

    // Make empty canvas
    val canvas = Canvas(bitmap)
    // Draw source image to canvas
    canvas.drawBitmap(this, 0f, 0f, null)
    canvas.drawTextOnPath(
        text,
        textPath,
        (pathMeasure.length - bounds.width()) / 2,
        bounds.height() / 2f,
        textPaint
    )
    return bitmap
}
