// Stand-in for OpenCV (org.opencv), whose classes call a native library that does not load on the JVM.
// Plain members only: nothing is computed.
package org.opencv.android;

import android.graphics.Bitmap;
import org.opencv.core.Mat;

public class Utils {
    /**
     * Leaves mat unchanged, where OpenCV copies the bitmap's pixels into it.
     */
    public static void bitmapToMat(Bitmap bmp, Mat mat) {}
    public static void matToBitmap(Mat mat, Bitmap bmp) {}
}
