// Stand-in for pdfbox-android (com.tom_roush:pdfbox-android), which the registry does not serve: hands on to
// the served Apache PDFBox 2.0.32 (org.apache.pdfbox); only the members the app calls.
package com.tom_roush.fontbox.ttf;

public class CmapSubtable implements CmapLookup {
    private final org.apache.fontbox.ttf.CmapLookup cmap;

    CmapSubtable(org.apache.fontbox.ttf.CmapLookup cmap) {
        this.cmap = cmap;
    }

    @Override
    public int getGlyphId(int codePoint) {
        return cmap.getGlyphId(codePoint);
    }
}
