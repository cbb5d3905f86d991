// Stand-in for pdfbox-android (com.tom_roush:pdfbox-android), which the registry does not serve: hands on to
// the served Apache PDFBox 2.0.32 (org.apache.pdfbox); only the members the app calls.
package com.tom_roush.fontbox.ttf;

public interface CmapLookup {
    int getGlyphId(int codePoint);
}
