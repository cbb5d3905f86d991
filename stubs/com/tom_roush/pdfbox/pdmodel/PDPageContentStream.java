// Stand-in for pdfbox-android (com.tom_roush:pdfbox-android), which the registry does not serve: hands on to
// the served Apache PDFBox 2.0.32 (org.apache.pdfbox); only the members the app calls.
package com.tom_roush.pdfbox.pdmodel;

import com.tom_roush.pdfbox.pdmodel.font.PDType0Font;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;
import com.tom_roush.pdfbox.util.Matrix;

import java.io.Closeable;
import java.io.IOException;

public final class PDPageContentStream implements Closeable {
    private final org.apache.pdfbox.pdmodel.PDPageContentStream stream;

    public PDPageContentStream(PDDocument document, PDPage page, boolean appendContent, boolean compress, boolean resetContext) throws IOException {
        stream = new org.apache.pdfbox.pdmodel.PDPageContentStream(document, page,
                appendContent ? org.apache.pdfbox.pdmodel.PDPageContentStream.AppendMode.APPEND
                        : org.apache.pdfbox.pdmodel.PDPageContentStream.AppendMode.OVERWRITE, compress, resetContext);
    }

    public void beginText() throws IOException {
        stream.beginText();
    }

    public void endText() throws IOException {
        stream.endText();
    }

    public void setFont(PDType0Font font, float fontSize) throws IOException {
        stream.setFont(font.font, fontSize);
    }

    public void showText(String text) throws IOException {
        stream.showText(text);
    }

    public void newLineAtOffset(float tx, float ty) throws IOException {
        stream.newLineAtOffset(tx, ty);
    }

    public void setTextMatrix(Matrix matrix) throws IOException {
        stream.setTextMatrix(matrix.matrix);
    }

    public void drawImage(PDImageXObject image, float x, float y, float width, float height) throws IOException {
        stream.drawImage(image.image, x, y, width, height);
    }

    public void addRect(float x, float y, float width, float height) throws IOException {
        stream.addRect(x, y, width, height);
    }

    public void moveTo(float x, float y) throws IOException {
        stream.moveTo(x, y);
    }

    public void lineTo(float x, float y) throws IOException {
        stream.lineTo(x, y);
    }

    public void setLineWidth(float lineWidth) throws IOException {
        stream.setLineWidth(lineWidth);
    }

    public void setStrokingColor(int r, int g, int b) throws IOException {
        stream.setStrokingColor(r, g, b);
    }

    public void setNonStrokingColor(int r, int g, int b) throws IOException {
        stream.setNonStrokingColor(r, g, b);
    }

    public void stroke() throws IOException {
        stream.stroke();
    }

    public void fill() throws IOException {
        stream.fill();
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }
}
