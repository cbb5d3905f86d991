// Stand-in for ML Kit barcode scanning (com.google.mlkit:barcode-scanning), whose served jar holds no
// public API and whose scanner runs native code. It finds no barcodes.
package com.google.mlkit.vision.barcode;

public class BarcodeScanning {
    public static BarcodeScanner getClient(BarcodeScannerOptions options) { return new BarcodeScanner(); }

    public static BarcodeScanner getClient() { return new BarcodeScanner(); }
}
