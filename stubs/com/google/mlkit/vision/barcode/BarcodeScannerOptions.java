// Stand-in for ML Kit barcode scanning (com.google.mlkit:barcode-scanning), whose served jar holds no
// public API and whose scanner runs native code. It finds no barcodes.
package com.google.mlkit.vision.barcode;

public class BarcodeScannerOptions {
    public static class Builder {
        public Builder setBarcodeFormats(int format, int... moreFormats) { return this; }

        public BarcodeScannerOptions build() { return new BarcodeScannerOptions(); }
    }
}
