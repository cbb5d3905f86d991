// Stand-in for OpenCV (org.opencv), whose classes call a native library that does not load on the JVM.
// Plain members only: nothing is computed.
package org.opencv.core;

public class CvType {
    public static final int CV_8UC1 = 0;
}
