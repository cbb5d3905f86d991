package com.lanvovo.nucleus.android.util

import android.app.Activity
import android.os.Handler
import android.os.Looper

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lanvovo.android.R

object DialogUtils {

    /**
     * Shows an alert dialog with the given [titleResId] and [messageResId] and
     * gives the user the option to either cancel the operation or retry.
     *
     * @param [initialDelay] when positive, the dialog is shown on the main looper after this many milliseconds
     */
    fun showRetryDialog(
        activity: Activity,
        titleResId: Int = R.string.dialog_error_title,
        messageResId: Int = R.string.error_something_went_wrong,
        retry: () -> Unit,
        cancel: () -> Unit,
        initialDelay: Long = -1,
        positiveButtonStringResId: Int = R.string.retry,
        negativeButtonStringResId: Int = R.string.cancel
    ) {
        // The same builder code serves both the delayed and the immediate path.
        val dialogFactory = Runnable {
            val builder = MaterialAlertDialogBuilder(activity)
                .setTitle(titleResId)
                .setMessage(messageResId)
            // With cancelable off, back presses and outside taps do not dismiss the dialog, so the
            // user must pick a button.
            builder.setCancelable(false)
                .setPositiveButton(R.string.ok) { _, _ ->
                    activity.finish()
                }
            // This call replaces the positive button set just above, so only retry remains on that
            // slot.
            builder.setPositiveButton(positiveButtonStringResId) { dialog, which ->
                retry()
                dialog.dismiss()
            }
            builder.setNegativeButton(negativeButtonStringResId) { dialog, which ->
                cancel()
                dialog.dismiss()
            }
            builder.create().show()
        }
        // Zero or a negative delay, including the default -1, shows the dialog at once on the
        // calling thread.
        if (initialDelay > 0) {
            Handler(Looper.getMainLooper()).postDelayed(dialogFactory, initialDelay)
        } else {
            dialogFactory.run()
        }
    }
}
