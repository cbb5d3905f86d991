// Stand-in for OpenCV (org.opencv), whose classes call a native library that does not load on the JVM.
// Plain members only: nothing is computed.
package org.opencv.core;

public class Size {
    public double width, height;
    public Size(double width, double height) { this.width = width; this.height = height; }
}
