// Stand-in for pdfbox-android (com.tom_roush:pdfbox-android), which the registry does not serve: hands on to
// the served Apache PDFBox 2.0.32 (org.apache.pdfbox); only the members the app calls.
package com.tom_roush.pdfbox.android;

import android.content.Context;

public class PDFBoxResourceLoader {
    /** Apache PDFBox reads its resources from its jar, so there is nothing to set up. */
    public static void init(Context context) {
    }
}
