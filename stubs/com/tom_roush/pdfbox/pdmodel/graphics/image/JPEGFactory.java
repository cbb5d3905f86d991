// Stand-in for pdfbox-android (com.tom_roush:pdfbox-android), which the registry does not serve: hands on to
// the served Apache PDFBox 2.0.32 (org.apache.pdfbox); only the members the app calls.
package com.tom_roush.pdfbox.pdmodel.graphics.image;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class JPEGFactory {
    /** The bitmap as a JPEG of quality 75, as the Android port makes it. */
    public static PDImageXObject createFromImage(org.apache.pdfbox.pdmodel.PDDocument document, Bitmap image) throws IOException {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Alpha is dropped here, where the port adds it as a soft mask.
        image.compress(Bitmap.CompressFormat.JPEG, 75, jpeg);
        return new PDImageXObject(org.apache.pdfbox.pdmodel.graphics.image.JPEGFactory.createFromByteArray(document, jpeg.toByteArray()));
    }
}
