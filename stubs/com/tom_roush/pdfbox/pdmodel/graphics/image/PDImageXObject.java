// Stand-in for pdfbox-android (com.tom_roush:pdfbox-android), which the registry does not serve: hands on to
// the served Apache PDFBox 2.0.32 (org.apache.pdfbox); only the members the app calls.
package com.tom_roush.pdfbox.pdmodel.graphics.image;

import java.io.IOException;
import java.io.InputStream;

import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.pdmodel.graphics.color.PDColorSpace;

public final class PDImageXObject {
    public final org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject image;

    PDImageXObject(org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject image) {
        this.image = image;
    }

    public PDImageXObject(org.apache.pdfbox.pdmodel.PDDocument document, InputStream encodedStream, COSBase cosFilter,
                          int width, int height, int bitsPerComponent, PDColorSpace initColorSpace) throws IOException {
        this(new org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject(document, encodedStream, cosFilter, width, height,
                bitsPerComponent, initColorSpace));
    }

    public int getWidth() {
        return image.getWidth();
    }

    public int getHeight() {
        return image.getHeight();
    }
}
