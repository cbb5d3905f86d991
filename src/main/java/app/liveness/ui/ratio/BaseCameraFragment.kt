/*
 * Chooses camera output sizes from Ratio candidates, with numerator and denominator read as the
 * two sides.
 */
package app.liveness.ui.ratio

import kotlin.math.abs

/** Picks the camera's preview and picture sizes. */
abstract class BaseCameraFragment : CameraConnectionFragment() {
    val targetWidth = 640
    val targetHeight = 480
    val minimumSize = 320

    /** The smallest size with both sides at least the smaller target side (and the minimum), else the largest. */
    fun chooseSize(sizes: List<Ratio>, width: Int, height: Int, minimum: Int): Ratio? {
        // Example: width 640, height 480 and minimum 320 give side 480, so 640x480 qualifies but
        // 800x400 does not; if nothing qualifies the largest area wins, and an empty list gives
        // null.
        val side = maxOf(minOf(width, height), minimum)
        return sizes.filter { it.numerator >= side && it.denominator >= side }.minByOrNull { it.numerator * it.denominator }
            ?: sizes.maxByOrNull { it.numerator * it.denominator }
    }

    /** The largest size of the given aspect ratio. */
    fun chooseSize(sizes: List<Ratio>, ratio: Float) = sizes.filter { abs(it.ratio - ratio) < 0.01f }.maxByOrNull { it.numerator * it.denominator }
}
