// Stand-in for OpenCV (org.opencv), whose classes call a native library that does not load on the JVM.
// Plain members only: nothing is computed.
package org.opencv.core;

public class Point {
    public double x, y;
    public Point(double x, double y) { this.x = x; this.y = y; }
}
