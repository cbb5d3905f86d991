// Stand-in for OpenCV (org.opencv), whose classes call a native library that does not load on the JVM.
// Plain members only: nothing is computed.
package org.opencv.core;

public class Rect {
    public int x, y, width, height;
    public Rect(int x, int y, int width, int height) { this.x = x; this.y = y; this.width = width; this.height = height; }
}
