package com.brisatra.core.detection.mrzDetector

import sdk.core.impl.detection.mrz.MrzLocation
import android.graphics.Point
import android.graphics.Rect
import com.brisatra.core.extensions.toOpenCVRect
import org.opencv.core.CvException
import org.opencv.core.Mat
import org.opencv.core.Rect as OpenCVRect

/**
 * JNI bridge to MRZ detection logic, and Support for MRZ based document detection
 */
object NativeCharBridge {
    /**
     * Loads the native library once, on the first access to this object.
     */
    init {
        try {
            System.loadLibrary("nsegjni")
        } catch (exception: Exception) {
            // Only Exception is caught; UnsatisfiedLinkError is an Error and is not converted
            // here.
            throw IllegalStateException("Could not load native text detection library")
        }
    }

    /**
     * Clears all stored frames buffered by native code.
     */
    private external fun clearFramesJni()

    /**
     * Locates the MRZ in the input frame, filling the contour and line buffers.
     */
    private external fun getMRZLocation(
        frame: Long,
        allowed: IntArray,
        frameNum: Long,
        dst: Long,
        lineMat: Long
    ): IntArray

    /**
     * Removes the input frame stored in native cache.
     */
    private external fun removeFrame(num: Long)

    /**
     * Returns the float data of the MRZ lines of a stored frame, optionally only the prefix.
     */
    private external fun rotateLines(
        frame: Long, frameNum: Long, prefixOnly: Boolean
    ): ArrayList<FloatArray>

    /**
     * Removes all frames cached in native code.
     */
    internal fun clearFrames() = clearFramesJni()

    /**
     * Locates the MRZ inside the region of interest of the frame.
     */
    internal fun getMRZLocation(
        frame: Mat,
        allowed: IntArray,
        frameNum: Long,
        roi: Rect
    ): MrzLocation? {
        return getMRZLocation(frame, allowed, frameNum, roi.toOpenCVRect())
    }

    private fun getMRZLocation(
        frame: Mat,
        allowed: IntArray,
        frameNum: Long,
        roi: OpenCVRect
    ): MrzLocation? {
        // OpenCV failures yield null, the same as finding no MRZ.
        try {
            // A submatrix view over the region of interest, so native results are relative to the
            // crop; cropOffset maps them back.
            val original = Mat(frame, roi)
            val dst = Mat()
            val linesMat = Mat()
            val locations = getMRZLocation(
                original.nativeObjAddr, allowed, frameNum, dst.nativeObjAddr, linesMat.nativeObjAddr
            )
            // An empty result array means no MRZ lines were found.
            if (locations.isEmpty()) return null
            // One segment per returned location, each read from its own row band of linesMat.
            val segments = Array(locations.size) {
                mat2Contour(
                    getLineCrop(
                        it, linesMat
                    )
                )
            }
            val location = mat2Contour(dst)

            val cropOffset = Point(roi.x, roi.y)
            return MrzLocation(
                original, frameNum, location,
                locations, segments, frame.width(),
                frame.height(), cropOffset
            )
        } catch (exc: CvException) {
            return null
        }
    }

    private fun getLineCrop(index: Int, linesMat: Mat): Mat {
        // Each line occupies 4 rows and 2 columns of linesMat; e.g. index 2 reads rows 8 to 11.
        val segmentsRect = OpenCVRect(0, index * 4, 2, 4)
        return Mat(linesMat, segmentsRect)
    }

    private fun mat2Point(mat: Mat): Point {
        // Reads the first channel of columns 0 and 1 as x and y, truncated to Int.
        return Point(mat[0, 0].first().toInt(), mat[0, 1].first().toInt())
    }

    /**
     * MRZ contour points:
     * ```
     *  A----------B
     *  |          |
     *  |          |
     *  D----------C
     * ```
     */
    private fun mat2Contour(mat: Mat): Array<Point> {
        // size is not used; the matrix is assumed to have at least 4 rows.
        val size = Pair(mat.rows(), mat.cols())
        return Array(4) {
            /// ( (TL, TR),
            //    (BR, BL) )
            val row = mat.row(it)
            mat2Point(row)
        }
    }

    internal fun getFloats(mrzLocation: MrzLocation): ArrayList<FloatArray>? {
        val floats = rotateLines(mrzLocation.frame.nativeObjAddr, mrzLocation.frameNumber, false)
        // An empty native result becomes null so callers treat it as no lines.
        if (floats.isEmpty()) return null
        return floats
    }

    internal fun getPrefixFloats(mrzLocation: MrzLocation): ArrayList<FloatArray>? {
        val floats = rotateLines(mrzLocation.frame.nativeObjAddr, mrzLocation.frameNumber, true)
        if (floats.isEmpty()) return null
        return floats
    }

    /**
     * Releases the native copy of this frame, keyed by its frame number.
     */
    internal fun removeFrame(mrzLocation: MrzLocation) = removeFrame(mrzLocation.frameNumber)
}
