/*
 * Extension helpers on Activity for window and dialog tasks: detecting the soft keyboard from
 * layout changes, building a non-cancelable dialog from a layout with a title, checking intent
 * extras, and setting or resetting the status-bar color. The keyboard listener keeps its own state
 * across layout passes, and the other helpers are stateless one-shot calls.
 */
package com.lanvovo.android.util

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lanvovo.android.R

/**
 * The listener is never removed here. The callback runs on every global layout pass, not only when
 * the keyboard state changes.
 */
fun Activity.keyboardStateListener(onKeyboardStateChanged: (isOpened: Boolean) -> Unit) {
    val decorView = window.decorView
    decorView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        // Holds the height last seen with the keyboard closed. 0 means nothing is recorded yet, so
        // the first pass always reports closed.
        private var lastVisibleDecorViewHeight = 0
        // Reused on every pass instead of allocating a new Rect.
        private val windowVisibleDisplayFrame = Rect()

        override fun onGlobalLayout() {
            decorView.getWindowVisibleDisplayFrame(windowVisibleDisplayFrame)

            val visibleDecorViewHeight = windowVisibleDisplayFrame.height()

            // Decide whether keyboard is visible or not
            val isOpened = lastVisibleDecorViewHeight != 0 && lastVisibleDecorViewHeight > visibleDecorViewHeight + 150
            // Open means the visible height has shrunk by more than 150 px from the stored height.
            // With 2000 stored, 1200 gives 2000 > 1350, so open. 1900 gives 2000 > 2050, which is
            // false, so closed.
            onKeyboardStateChanged(isOpened)

            // Save the decor view height without keyboard for the next call
            if (!isOpened) lastVisibleDecorViewHeight = visibleDecorViewHeight
        }
    })
}

/**
 * Inflated with no parent, so the root's layout params are ignored. The layout needs a TextView
 * with id title, otherwise setting its text fails. The dialog cannot be cancelled by the user, so
 * the caller must dismiss it.
 */
fun Activity.createBlockingDialog(@LayoutRes layoutRes: Int, loadMessage: String): AlertDialog {
    val contentView = layoutInflater.inflate(layoutRes, null)
    return contentView.run {
        findViewById<TextView>(R.id.title).text = loadMessage

        // Inside run, this is the inflated view, so the activity is named explicitly as the
        // builder context.
        MaterialAlertDialogBuilder(this@createBlockingDialog)
            .setView(this)
            .setCancelable(false)
            .create()
    }
}

fun Activity.isExtraInActivity(extraKey: String): Boolean {
    return intent != null && intent.hasExtra(extraKey)
}

fun Activity.setStatusBarColor(@ColorRes color: Int) {
    window.run {
        // These flags let the window paint its own status-bar background, so the color below
        // actually shows.
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        statusBarColor = ContextCompat.getColor(context, color)
    }
}

fun Activity.resetStatusBarColor() {
    window.run {
        // Only the color is restored. The flags set by setStatusBarColor stay in place.
        statusBarColor = ContextCompat.getColor(context, R.color.secondaryUI)
    }
}

val Activity.screenHeightPx
    get() = resources.displayMetrics.heightPixels
