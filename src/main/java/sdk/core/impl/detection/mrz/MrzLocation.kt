package sdk.core.impl.detection.mrz

import android.graphics.Point
import org.opencv.core.Mat

/**
 * Where the native detector found an MRZ in a frame: the cropped frame and its number, the MRZ
 * corners, the line positions and each line's corners, the frame size and the crop's offset.
 */
class MrzLocation(
    val frame: Mat,
    val frameNumber: Long,
    val location: Array<Point>,
    val lines: IntArray,
    val segments: Array<Array<Point>>,
    val width: Int,
    val height: Int,
    val cropOffset: Point,
)
