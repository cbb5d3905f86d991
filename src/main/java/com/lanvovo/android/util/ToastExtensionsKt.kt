/*
 * Shows toasts from any Context: a custom oval toast with an optional tinted icon, and plain
 * platform toasts from a string resource or text. The plain variants post their work through
 * runOnUiThread, while the oval variant builds and shows the toast on the calling thread.
 */
@file:JvmName("ToastExtensionsKt")

package com.lanvovo.android.util

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.lanvovo.android.ui.util.custom.OvalShapedToast

fun Context.showAutoSavingIndicatorToast(text: String, @DrawableRes iconResId: Int? = null, iconColor: Int = Color.TRANSPARENT, shortDuration: Boolean = false)
{
    // shortDuration changes only placement here: the toast is centered with a 300 px downward
    // offset, and no duration is set.
    OvalShapedToast(this, text, iconResId, iconColor).apply {
        if (shortDuration) {
            setGravity(Gravity.CENTER, 0, 300)
        }
        show()
    }
}

/**
 * The resource is resolved with getString inside the posted block, not by the caller.
 */
fun Context.showToast(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    runOnUiThread {
        Toast.makeText(this, getString(resId), duration).show()
    }
}

fun Context.showToast(msg: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
    runOnUiThread {
        Toast.makeText(this, msg, duration).show()
    }
}
