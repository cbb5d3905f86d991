// Stand-in for OpenCV (org.opencv), whose classes call a native library that does not load on the JVM.
// Plain members only: nothing is computed.
package org.opencv.imgproc;

import org.opencv.core.Mat;
import org.opencv.core.Size;

public class Imgproc {
    public static final int COLOR_BGR2GRAY = 6;
    /**
     * Returns an empty Mat and the other methods leave dst unchanged, where OpenCV computes both.
     */
    public static Mat getPerspectiveTransform(Mat src, Mat dst) { return new Mat(); }
    public static void warpPerspective(Mat src, Mat dst, Mat m, Size dsize) {}
    public static void cvtColor(Mat src, Mat dst, int code) {}
    public static void resize(Mat src, Mat dst, Size dsize) {}
    public static void equalizeHist(Mat src, Mat dst) {}
}
