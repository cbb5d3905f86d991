// Stand-in for the scanner's native card-segmentation library (JNI), which does not load on the JVM.
// It finds no corners in the mask: it gives the card rectangle's own (top left, top right, bottom
// right, bottom left).
package com.brisatra.core.cardSegmentation;

public class NativeCardBridge {
    public static int[] getCorners(long maskAddress, int x, int y, int width, int height) {
        return new int[] {x, y, x + width, y, x + width, y + height, x, y + height};
    }
}
