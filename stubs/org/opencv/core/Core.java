// Stand-in for OpenCV (org.opencv), whose classes call a native library that does not load on the JVM.
// Plain members only: nothing is computed.
package org.opencv.core;

public class Core {
    /**
     * Leaves dst unchanged, where OpenCV writes the transformed points into it.
     */
    public static void perspectiveTransform(Mat src, Mat dst, Mat m) {}
}
