// Stand-in for pdfbox-android (com.tom_roush:pdfbox-android), which the registry does not serve: hands on to
// the served Apache PDFBox 2.0.32 (org.apache.pdfbox); only the members the app calls.
package com.tom_roush.pdfbox.util;

public final class Matrix {
    public final org.apache.pdfbox.util.Matrix matrix;

    private Matrix(org.apache.pdfbox.util.Matrix matrix) {
        this.matrix = matrix;
    }

    public static Matrix getTranslateInstance(float tx, float ty) {
        return new Matrix(org.apache.pdfbox.util.Matrix.getTranslateInstance(tx, ty));
    }
}
