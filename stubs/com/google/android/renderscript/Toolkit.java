// Stand-in for the RenderScript Intrinsics Replacement Toolkit (com.google.android.renderscript),
// which the registry does not serve and whose blur runs native code. It hands on to glide
// transformations' FastBlur, in Java.
package com.google.android.renderscript;

import android.graphics.Bitmap;

import jp.wasabeef.glide.transformations.internal.FastBlur;

public class Toolkit {
    public static Bitmap blur(Bitmap bitmap, int radius) {
        return FastBlur.blur(bitmap, radius, false);
    }
}
