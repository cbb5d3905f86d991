/*
 * Shows a blocking dialog on the main thread only after a delay, and cancels or dismisses it on
 * request. showBlockingDialog first clears any pending or visible dialog, then posts
 * showDialogRunnable to a main-looper Handler. The runnable builds, shows and stores the dialog,
 * and dismissBlockingDialog undoes either step.
 */
package com.lanvovo.android.ui.helper

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.lanvovo.android.R
import com.lanvovo.android.util.createBlockingDialog

class BlockingDialogHelper(val activity: Activity, val message: String) {

    constructor(fragment: Fragment, message: String) : this(fragment.requireActivity(), message)

    private var blockingDialog: AlertDialog? = null
    /**
     * Bound to the main looper, so the runnable builds and shows the dialog on the UI thread
     * whichever thread calls showBlockingDialog.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val showDialogRunnable = Runnable {
        val blockingDialogLocal = activity.createBlockingDialog(R.layout.dialog_blocking, message)
        blockingDialogLocal.show()
        blockingDialog = blockingDialogLocal
    }

    fun dismissBlockingDialog() {
        // Removing the pending post first stops a dialog from appearing after dismissal when the
        // delay has not yet run out.
        handler.removeCallbacks(showDialogRunnable)
        blockingDialog?.dismiss()
    }

    // Shows the dialog only after the delay, so short operations don't flash it
    @JvmOverloads
    fun showBlockingDialog(showDelay: Long = 1000L) {
        // Clearing first means repeated calls restart the delay instead of stacking posts or
        // showing two dialogs.
        dismissBlockingDialog()
        handler.postDelayed(showDialogRunnable, showDelay)
    }

}
