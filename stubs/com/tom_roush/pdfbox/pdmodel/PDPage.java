// Stand-in for pdfbox-android (com.tom_roush:pdfbox-android), which the registry does not serve: hands on to
// the served Apache PDFBox 2.0.32 (org.apache.pdfbox); only the members the app calls.
package com.tom_roush.pdfbox.pdmodel;

import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;

public class PDPage extends org.apache.pdfbox.pdmodel.PDPage {
    public PDPage(org.apache.pdfbox.pdmodel.common.PDRectangle mediaBox) {
        super(mediaBox);
    }

    @Override
    public PDRectangle getMediaBox() {
        return new PDRectangle(super.getMediaBox().getCOSArray());
    }
}
