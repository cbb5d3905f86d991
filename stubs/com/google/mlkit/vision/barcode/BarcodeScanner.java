// Stand-in for ML Kit barcode scanning (com.google.mlkit:barcode-scanning), whose served jar holds no
// public API and whose scanner runs native code. It finds no barcodes.
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.barcode.common.Barcode;
import java.io.Closeable;
import java.util.Collections;
import java.util.List;

public class BarcodeScanner implements Closeable {
    public Task<List<Barcode>> process(InputImage image) { return Tasks.forResult(Collections.emptyList()); }

    @Override
    public void close() {}
}
