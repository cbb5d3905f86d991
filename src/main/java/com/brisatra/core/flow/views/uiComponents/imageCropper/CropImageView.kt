/*
 * Shows a bitmap under an editable four-corner crop polygon and turns the edited polygon into a
 * cropped bitmap. initView scales the source bitmap to fit the view, maps the given location
 * rectangle by the same factor, and calls setup. If the polygon has no corners yet, setup runs the
 * card segmentation model and a native corner finder to place them. Touches go through
 * touchEventDetector to the TouchEventListener callbacks, which move the polygon only while
 * croppingEnabled is set. onDraw paints the bitmap, then the polygon, the corner handles and the
 * hint icon; crop() is meant to be called after initView has set bitmap.
 */
package com.brisatra.core.flow.views.uiComponents.imageCropper

import app.sdk.core.AppConfig
import sdk.shared.core.segmentation.CardSegmenter
import sdk.shared.core.util.PaintUtils
import sdk.core.shared.util.ResourceHelper as ResourceUtils
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.MutableLiveData
import com.brisatra.core.R
import com.brisatra.core.cardSegmentation.NativeCardBridge
import com.brisatra.core.extensions.toOpenCVRect
import java.nio.ByteBuffer
import java.nio.FloatBuffer
import kotlin.math.min
import org.opencv.android.Utils
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc

class CropImageView : View, TouchEventDetector.TouchEventListener {

    companion object {
        private const val cropHighlightStartPosition = 0f
        private const val cropScreenBackgroundFadeDuration = 500L
        private const val cropHighlightAnimationDuration = 1250L
        private const val handAnimationDistance = 2.5f
        private const val maxAlpha = 255
    }

    /**
     * Selects the border colour in setBorderPainter and gates the touch handling and corner
     * handles. Change it through enableCropping or disableCropping so the paint is updated too.
     */
    var croppingEnabled = false
    var bitmap: Bitmap? = null
    private var showCropHighlight = false
    private val touchEventDetector = TouchEventDetector()
    lateinit var isConvex: MutableLiveData<Boolean>

    internal lateinit var cropPolygon: CropPolygon
    /**
     * Holds one handle drawable per polygon corner, looked up by the corner's index in
     * drawCorners.
     */
    private val cornerDrawables: Array<Drawable?> = arrayOf(
        ResourceUtils.getDrawable(context, R.drawable.brisatra_ic_crop),
        ResourceUtils.getDrawable(context, R.drawable.brisatra_ic_crop),
        ResourceUtils.getDrawable(context, R.drawable.brisatra_ic_crop),
        ResourceUtils.getDrawable(context, R.drawable.brisatra_ic_crop)
    )
    /**
     * Starts at the same dimension as maxCornerRadius, but only cornerRadius is var and sizes the
     * handles in onDraw.
     */
    var cornerRadius = ResourceUtils.getDimension(context, R.dimen.cropview_handle_size).toInt()
    val maxCornerRadius = ResourceUtils.getDimension(context, R.dimen.cropview_handle_size).toInt()
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var blockPaint: android.graphics.Paint = PaintUtils.createBlockingPaint(context)
    /**
     * The setter invalidates, so a new paint shows on the next frame.
     */
    internal var blockingTemplatePaint: android.graphics.Paint
        get() = blockPaint
        set(value) {
            blockPaint = value
            invalidate()
        }

    private val cropHighlightAnimatorSet = AnimatorSet()

    private val cardSegmenter = CardSegmenter(context)

    private fun setup(bmp: Bitmap, location: Rect) {
        bitmap = bmp
        val polygon = cropPolygon.polygon
        // All points at (0,0) counts as unset; `all` on an empty list is true, so a polygon with
        // no points also takes this path.
        val emptyPolygon = polygon.map { it.x == 0 && it.y == 0 }.all { it }
        // An unset polygon gets its corners guessed by the card segmentation model
        if (emptyPolygon) {
            // Refers to the same polygon object as `polygon`, so setFromArray below replaces the
            // view's corners in place.
            val textPolygon = cropPolygon.polygon
            val mapRect = cardSegmenter.mapRect(location, bmp.width, bmp.height)
            // Cuts out the region from mapRect so only that area goes to the model.
            val bitmap = Bitmap.createBitmap(
                bmp,
                mapRect.left,
                mapRect.top,
                mapRect.width(),
                mapRect.height()
            )
            val rgbMat = Mat()
            Utils.bitmapToMat(bitmap, rgbMat)
            val matInput = Mat()
            Imgproc.cvtColor(rgbMat, matInput, Imgproc.COLOR_BGR2GRAY)
            // Size takes width first, so the input becomes 256 columns by 128 rows, matching the
            // 256 * 128 buffer below.
            Imgproc.resize(matInput, matInput, Size(256.0, 128.0))
            Imgproc.equalizeHist(matInput, matInput)
            val size = matInput.total().toInt()
            val arr = ByteArray(size)
            matInput.get(0, 0, arr)
            val imgByteBuffer = FloatBuffer.allocate(256 * 128 * 1)
            // The `and 0xFF` reads each byte as unsigned, so a byte of -1 becomes 255f instead of
            // -1f.
            for (i in 0 until size) imgByteBuffer.put(arr[i].toInt().and(0xFF).toFloat())
            // The buffer is rewound so feed reads from its first value rather than its end.
            imgByteBuffer.position(0)
            cardSegmenter.session.feed(
                cardSegmenter.inputName,
                imgByteBuffer,
                1,
                128,
                256,
                1
            )
            cardSegmenter.session.run(arrayOf(cardSegmenter.outputName))
            // The model gives two floats per pixel, so the output holds size * 2 values.
            val floatOutputBuffer = FloatArray(size * 2)
            cardSegmenter.session.fetch(cardSegmenter.outputName, floatOutputBuffer)
            val byteOutputBuffer = ByteBuffer.allocateDirect(256 * 128 * 4)
            // Each pair becomes one mask byte: 255 when the first value is larger, else 0. For
            // example, (0.8, 0.2) gives 255 and (0.3, 0.7) gives 0.
            for (i in 0 until size * 2 step 2)
                byteOutputBuffer.put(
                    if (floatOutputBuffer[i] > floatOutputBuffer[i + 1])
                        255.toByte() else 0.toByte()
                )
            byteOutputBuffer.position(0)
            // Wraps the mask bytes as a one-channel 128 x 256 Mat. The buffer is direct because
            // OpenCV's Mat reads from its native memory.
            val resultMat =
                Mat(128, 256, CvType.CV_8UC1, byteOutputBuffer)
            val cardRect = mapRect.toOpenCVRect()
            val corners = NativeCardBridge.getCorners(
                resultMat.nativeObjAddr,
                cardRect.x,
                cardRect.y,
                cardRect.width,
                cardRect.height
            )
            val guessedCorners = ArrayList<Point>()
            // The native result is read as four x,y pairs, one Point per corner.
            for (i in 0 until 8 step 2)
                guessedCorners.add(Point(corners[i], corners[i + 1]))
            textPolygon.setFromArray(guessedCorners)
        }
    }

    fun crop(): Bitmap {
        // Without a documentScanRect, the scaled bitmap comes back unchanged. With one, its aspect
        // ratio goes to cropToRect: a 400 x 250 rect gives 1.6.
        val documentScanRect = AppConfig.Phase.documentScanRect
        return if (documentScanRect != null) {
            val documentScanAspectRatio =
                documentScanRect.width().toDouble() / documentScanRect.height().toDouble()
            // bitmap!! throws if initView has not yet set a bitmap.
            cropPolygon.cropToRect(context, bitmap!!, documentScanAspectRatio)
        } else {
            bitmap!!
        }
    }

    constructor(context: Context) : super(context) {
        // postValue delivers the value later on the main thread, so observers don't see true
        // during construction.
        isConvex = MutableLiveData<Boolean>().apply { postValue(true) }
        cropPolygon = CropPolygon(Polygon())
        // Both constructors use the same setup, including software-layer rendering for this view.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // The background paint starts at alpha 0, so the overlay stays invisible until
        // animateBackground raises it.
        setBackgroundPainter()
        setBorderPainter()
        touchEventDetector.setTouchEventListener(this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        isConvex = MutableLiveData<Boolean>().apply { postValue(true) }
        cropPolygon = CropPolygon(Polygon())
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        setBackgroundPainter()
        setBorderPainter()
        touchEventDetector.setTouchEventListener(this)
    }

    private fun drawCorners(canvas: Canvas, scaledRadius: Int) {
        val polygon = cropPolygon.polygon
        // With cropping off, no handles are drawn.
        if (!croppingEnabled || polygon.isEmpty()) return
        val size = polygon.size
        for (i in 0 until size) {
            // Each handle is a square of side 2 * scaledRadius centred on its corner: a corner at
            // (100, 200) with radius 24 gets bounds (76, 176, 124, 224).
            cornerDrawables[i]?.let { d ->
                d.setBounds(
                    polygon[i].x - scaledRadius,
                    polygon[i].y - scaledRadius, polygon[i].x + scaledRadius,
                    polygon[i].y + scaledRadius
                )
            }
            cornerDrawables[i]?.draw(canvas)
        }
    }

    private fun drawHand(canvas: Canvas) {
        if (showCropHighlight) {
            val polygon = cropPolygon.polygon
            // A fresh drawable is loaded on each frame, so setCornerTransparency does not affect
            // it.
            val drawable = ResourceUtils.getDrawable(context, R.drawable.brisatra_ic_crop)!!
            val handDrawable = DrawableCompat.wrap(drawable)
            DrawableCompat.setTint(handDrawable, android.graphics.Color.WHITE)
            // On KitKat and later the alpha is half the drawable's current alpha; older versions
            // use 127.
            val alpha =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) (handDrawable.alpha * 0.5).toInt() else 127
            handDrawable.alpha = alpha
            // Its box is four times cornerRadius wide, centred on the first polygon point, which
            // animateCorner moves.
            handDrawable.setBounds(
                polygon[0].x - (cornerRadius * 2),
                polygon[0].y - (cornerRadius * 2),
                polygon[0].x + (cornerRadius * 2),
                polygon[0].y + (cornerRadius * 2)
            )
            drawable.draw(canvas)
        }
    }

    private fun resizeBitmap(bmp: Bitmap): Bitmap {
        // calculate scaling factor of the bitmap to max screen dimension
        val scale = when {
            // A zero dimension is ignored and the other one alone sets the scale. Otherwise the
            // smaller ratio fits the whole bitmap in the view: a 1080 x 1920 view and a 2160 x
            // 2880 bitmap give min(0.5, 0.667) = 0.5, so the result is 1080 x 1440.
            width == 0 && height != 0 -> height.toFloat() / bmp.height
            width != 0 && height == 0 -> width.toFloat() / bmp.width
            else -> min(width.toFloat() / bmp.width, height.toFloat() / bmp.height)
        }
        // scale bitmap by scaling factor
        return Bitmap
            .createScaledBitmap(
                bmp, (bmp.width * scale).toInt(), (bmp.height * scale).toInt(), false
            )
    }

    private fun scaleRect(rectF: RectF, scale: Float): Rect {
        // Each edge is truncated toward zero after scaling, not rounded.
        val left = (rectF.left * scale).toInt()
        val top = (rectF.top * scale).toInt()
        val right = (rectF.right * scale).toInt()
        val bottom = (rectF.bottom * scale).toInt()
        return Rect(left, top, right, bottom)
    }

    internal fun setBackgroundPainter(alpha: Int = 0) {
        backgroundPaint.style = Paint.Style.FILL
        backgroundPaint.color = ResourceUtils.getColor(context, R.color.BrisatraCroppingOverlayColor)
        backgroundPaint.alpha = alpha
        backgroundPaint.strokeWidth = 1f
    }

    /**
     * The colour depends on croppingEnabled at call time, and the alpha defaults to fully opaque.
     */
    internal fun setBorderPainter(alpha: Int = maxAlpha) {
        borderPaint.color = ResourceUtils.getColor(
            context,
            if (croppingEnabled) R.color.BrisatraDocumentCropHighlightColor else {
                R.color.BrisatraDocumentScanHighlightColor
            }
        )
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = ResourceUtils.getDimension(context, R.dimen.document_cropping_border)
        borderPaint.alpha = alpha
        invalidate()
    }

    internal fun animateBackground() {
        // Returns at once if the overlay is already fully opaque.
        if (backgroundPaint.alpha >= maxAlpha) return
        val highlightOpacityAnimation =
            ValueAnimator.ofFloat(0f, maxAlpha / 2f).apply {
                addUpdateListener {
                    val animValue = animatedValue as Float
                    setBackgroundPainter(animValue.toInt())
                    setBorderPainter(min(animValue.toInt() * 2, maxAlpha))
                    invalidate()
                }
                interpolator = LinearInterpolator()
                duration = cropScreenBackgroundFadeDuration
            }
        highlightOpacityAnimation.start()
    }

    fun animateCorner() {
        val cornerSlideUpperLeft =
            ValueAnimator.ofFloat(cropHighlightStartPosition, handAnimationDistance).apply {
                addUpdateListener {
                    showCropHighlight = true
                    val slideDistance = animatedValue as Float
                    // animatedValue, truncated to an int, is added on each frame rather than the
                    // change since the last frame. Values below 1 add nothing, and values from 1
                    // to 2.5 add 1 or 2 per frame, so the distance depends on the frame count.
                    cropPolygon.polygon[0].y += slideDistance.toInt()
                    cropPolygon.polygon[0].x += slideDistance.toInt()
                    invalidate()
                }
                interpolator = LinearInterpolator()
                duration = cropHighlightAnimationDuration
            }
        val cornerSlideBackLowerLeft =
            ValueAnimator.ofFloat(cropHighlightStartPosition, handAnimationDistance).apply {
                addUpdateListener {
                    showCropHighlight = true
                    val slideDistance = animatedValue as Float
                    // Subtracts in the same way, pulling the first corner back toward where it
                    // started.
                    cropPolygon.polygon[0].y -= slideDistance.toInt()
                    cropPolygon.polygon[0].x -= slideDistance.toInt()
                    invalidate()
                }
                interpolator = LinearInterpolator()
                duration = cropHighlightAnimationDuration
                // The hint icon is hidden when this return leg ends.
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        showCropHighlight = false
                    }
                })
            }
        // Three out-and-back pairs play one after another; the clones keep the update and end
        // listeners of their originals.
        cropHighlightAnimatorSet.playSequentially(
            cornerSlideUpperLeft, cornerSlideBackLowerLeft,
            cornerSlideUpperLeft.clone(), cornerSlideBackLowerLeft.clone(),
            cornerSlideUpperLeft.clone(), cornerSlideBackLowerLeft.clone()
        )
        cropHighlightAnimatorSet.start()
    }

    fun disableCropping() {
        // croppingEnabled is set before setBorderPainter so the border colour matches the new
        // state; the border alpha also returns to 255.
        croppingEnabled = false
        setBorderPainter()
        invalidate()
    }

    fun enableCropping() {
        croppingEnabled = true
        setBorderPainter()
        invalidate()
    }

    fun initView(
        bmp: Bitmap,
        location: RectF,
        setTextBoxHeight: (Int) -> Unit,
    ) {
        // Uses the same formula as resizeBitmap, so the scaled location lines up with the resized
        // bitmap. This needs the view to be laid out so width and height are known.
        val smallestScale = when {
            width == 0 && height != 0 -> height.toFloat() / bmp.height
            width != 0 && height == 0 -> width.toFloat() / bmp.width
            else -> min(width.toFloat() / bmp.width, height.toFloat() / bmp.height)
        }
        val rBitmap = resizeBitmap(bmp)
        val rLocation = scaleRect(location, smallestScale)
        // The callback gets the resized bitmap's height before the corners are placed.
        setTextBoxHeight(rBitmap.height)
        setup(rBitmap, rLocation)
        invalidate()
    }

    @SuppressLint("NewApi")
    override fun onDraw(canvas: Canvas) {
        // Draws nothing until a bitmap is set. The order of calls sets the layering: bitmap, then
        // polygon, then handles, then hint icon on top.
        bitmap?.let {
            canvas.save()
            canvas.drawBitmap(it, 0f, 0f, null)
            cropPolygon.polygon.draw(
                context = context,
                canvas = canvas,
                borderPaint = borderPaint,
                backgroundPaint = backgroundPaint,
                blockPaint = this.blockPaint,
                maxWidth = width,
                maxHeight = height
            )
            drawCorners(canvas, cornerRadius)
            drawHand(canvas)
            canvas.restore()
            super.onDraw(canvas)
        }
    }

    override fun onTouchDown(x: Float, y: Float) {
        if (croppingEnabled) cropPolygon.onTouchDown(x, y)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Any touch cancels the corner hint animation, even while cropping is disabled.
        stopCornerAnimation()
        // Returning true consumes the event whether or not it is passed on to touchEventDetector.
        return if (bitmap == null || !croppingEnabled)
            true else touchEventDetector.onTouchEvent(event)
    }

    override fun onTouchMoved(
        srcX: Float,
        srcY: Float,
        deltaX: Float,
        deltaY: Float
    ) {
        if (croppingEnabled) {
            // Only the deltas are used; the source position is ignored.
            cropPolygon.onTouchMoved(deltaX, deltaY)
            invalidate()
        }
    }

    override fun onTouchUp(x: Float, y: Float) {
        if (croppingEnabled) cropPolygon.onTouchUp()
    }

    internal fun setCornerTransparency(transparency: Float) {
        // A transparency of 0.5 gives an alpha of 127; only the corner handles change.
        cornerDrawables.forEach { drawable -> drawable?.alpha = (maxAlpha * transparency).toInt() }
        invalidate()
    }

    internal fun stopCornerAnimation() {
        // Hides the hint icon at once, in case the set is cancelled before the return leg's end
        // listener runs.
        cropHighlightAnimatorSet.cancel()
        showCropHighlight = false
    }
}
