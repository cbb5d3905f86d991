// Stand-in for ML Kit barcode scanning (com.google.mlkit:barcode-scanning), whose served jar holds no
// public API and whose scanner runs native code. It finds no barcodes.
package com.google.mlkit.vision.barcode.common;

public class Barcode {
    public static final int FORMAT_QR_CODE = 256;

    public String getRawValue() { return null; }
}
