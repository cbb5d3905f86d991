// Stand-in for pdfbox-android (com.tom_roush:pdfbox-android), which the registry does not serve: hands on to
// the served Apache PDFBox 2.0.32 (org.apache.pdfbox); only the members the app calls.
package com.tom_roush.pdfbox.pdmodel.font;

import java.io.IOException;
import java.io.InputStream;

public class PDType0Font {
    public final org.apache.pdfbox.pdmodel.font.PDType0Font font;

    PDType0Font(org.apache.pdfbox.pdmodel.font.PDType0Font font) {
        this.font = font;
    }

    public static PDType0Font load(org.apache.pdfbox.pdmodel.PDDocument document, InputStream input) throws IOException {
        return new PDType0Font(org.apache.pdfbox.pdmodel.font.PDType0Font.load(document, input));
    }

    public float getStringWidth(String text) throws IOException {
        return font.getStringWidth(text);
    }

    public PDCIDFontType2 getDescendantFont() {
        return new PDCIDFontType2((org.apache.pdfbox.pdmodel.font.PDCIDFontType2) font.getDescendantFont());
    }
}
