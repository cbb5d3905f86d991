// Stand-in for OpenCV (org.opencv), whose classes call a native library that does not load on the JVM.
// Plain members only: nothing is computed.
package org.opencv.core;

public class Mat {
    public final long nativeObjAddr = 0;
    public Mat() {}
    public Mat(Mat m, Rect roi) {}
    public Mat(int rows, int cols, int type, java.nio.ByteBuffer data) {}
    /**
     * rows, cols and total always give 0, whatever the constructor was given, where OpenCV reports
     * the matrix's real size.
     */
    public int rows() { return 0; }
    public int cols() { return 0; }
    public int width() { return cols(); }
    public int height() { return rows(); }
    public Mat row(int y) { return new Mat(); }
    public double[] get(int row, int col) { return new double[2]; }
    public int get(int row, int col, byte[] data) { return 0; }
    public long total() { return 0; }
}
