// Stand-in for pdfbox-android (com.tom_roush:pdfbox-android), which the registry does not serve: hands on to
// the served Apache PDFBox 2.0.32 (org.apache.pdfbox); only the members the app calls.
package com.tom_roush.pdfbox.pdmodel;

import java.io.IOException;
import java.io.InputStream;

import org.apache.pdfbox.cos.COSDocument;

public class PDDocument extends org.apache.pdfbox.pdmodel.PDDocument {
    public PDDocument() {
    }

    PDDocument(COSDocument document) {
        super(document);
    }

    public static PDDocument load(InputStream input) throws IOException {
        return new PDDocument(org.apache.pdfbox.pdmodel.PDDocument.load(input).getDocument());
    }
}
