// Stand-in for pdfbox-android (com.tom_roush:pdfbox-android), which the registry does not serve: hands on to
// the served Apache PDFBox 2.0.32 (org.apache.pdfbox); only the members the app calls.
package com.tom_roush.pdfbox.pdmodel.font;

import com.tom_roush.fontbox.ttf.TrueTypeFont;

public class PDCIDFontType2 {
    private final org.apache.pdfbox.pdmodel.font.PDCIDFontType2 font;

    PDCIDFontType2(org.apache.pdfbox.pdmodel.font.PDCIDFontType2 font) {
        this.font = font;
    }

    public TrueTypeFont getTrueTypeFont() {
        return new TrueTypeFont(font.getTrueTypeFont());
    }
}
