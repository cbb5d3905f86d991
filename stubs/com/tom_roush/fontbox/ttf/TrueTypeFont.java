// Stand-in for pdfbox-android (com.tom_roush:pdfbox-android), which the registry does not serve: hands on to
// the served Apache PDFBox 2.0.32 (org.apache.pdfbox); only the members the app calls.
package com.tom_roush.fontbox.ttf;

import java.io.IOException;

public class TrueTypeFont {
    private final org.apache.fontbox.ttf.TrueTypeFont font;

    public TrueTypeFont(org.apache.fontbox.ttf.TrueTypeFont font) {
        this.font = font;
    }

    public CmapSubtable getUnicodeCmap() throws IOException {
        return new CmapSubtable(font.getUnicodeCmap());
    }

    public CmapLookup getUnicodeCmapLookup() throws IOException {
        return new CmapSubtable(font.getUnicodeCmapLookup());
    }
}
