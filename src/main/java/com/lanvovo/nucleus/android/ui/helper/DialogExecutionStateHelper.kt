/*
 * Turns execution state events from an ExecutionViewModel into dialogs on the given activity.
 * IN_PROGRESS shows a loading dialog and IDLE dismisses it. ERROR shows a retry dialog when the
 * view model has a lastCommand, and a plain error dialog otherwise. The loading dialog's dismiss
 * listener finishes the activity, so reaching IDLE also closes the activity. The default cancel
 * and dismiss actions of the error dialogs finish it as well.
 */
package com.lanvovo.nucleus.android.ui.helper

import android.app.Dialog
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lanvovo.android.R
import com.lanvovo.android.util.ExecutionViewModel
import timber.log.Timber

class DialogExecutionStateHelper(
    activity: AppCompatActivity,
    executionViewModel: ExecutionViewModel,
    private val loadingTextResId: Int = R.string.loading
) :
    ExecutionStateHelper(activity, executionViewModel) {

    init {
        Handler(Looper.getMainLooper())
    }

    /**
     * Holds only the latest loading dialog, because each IN_PROGRESS overwrites it. An earlier
     * dialog that is still showing is then no longer dismissed on IDLE.
     */
    var displayingDialog: Dialog? = null

    override fun onStateChanged(state: ExecutionViewModel.ExecutionState) {
        Timber.d("onStateChanged() called with $state")
        when (state) {
            ExecutionViewModel.ExecutionState.ERROR -> {
                // For example, if lastCommand is set, that command becomes the retry action; if it
                // is null, the error dialog with its default message is shown instead.
                executionViewModel.lastCommand?.let { showRetryDialog(retry = it) } ?: showErrorDialog()

            }
            ExecutionViewModel.ExecutionState.IN_PROGRESS -> {
                // The loading dialog is created and shown here; it is kept so the IDLE state
                // can dismiss it.
                displayingDialog =
                    showLoadingDialog(textResId = loadingTextResId)
            }
            ExecutionViewModel.ExecutionState.IDLE -> {
                // This triggers the loading dialog's dismiss listener, which finishes the
                // activity.
                displayingDialog?.dismiss()
            }
            else -> {
            }
        }
    }

    /**
     * Builds a new listener on each call. It finishes the activity whatever caused the dismissal,
     * including a back-press cancel, which the loading dialog allows.
     */
    fun onDismissListener() = DialogInterface.OnDismissListener {
        Timber.d("OnDismissListener() called")
        activity.finish()
    }

    fun showLoadingDialog(
        @LayoutRes layoutResId: Int = R.layout.dialog_loading, @StringRes extra: Int? = null,
        @StringRes textResId: Int
    ): Dialog {
        val view = activity.layoutInflater.inflate(layoutResId, null)

        // The inflated layout must contain a TextView with id title; otherwise this call throws a
        // NullPointerException.
        view.findViewById<TextView>(R.id.title)
            .setText(textResId)

        val dialog =
            MaterialAlertDialogBuilder(activity)
                .setView(view)
                .setOnDismissListener(onDismissListener())
                .setCancelable(true)
                .create()

        dialog.show()
        return dialog
    }

    fun showRetryDialog(
        @StringRes titleResId: Int = R.string.dialog_error_title,
        @StringRes messageResId: Int = R.string.error_something_went_wrong,
        retry: suspend () -> Unit,
        cancel: () -> Unit = { activity.finish() },
        @StringRes positiveResId: Int = R.string.retry,
        @StringRes negativeResId: Int = R.string.cancel
    ): Dialog {

        val dialogBuilder = MaterialAlertDialogBuilder(activity)
            .setTitle(titleResId)
            .setMessage(messageResId)

        dialogBuilder
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { _, _ -> activity.finish() }

        dialogBuilder
            .setPositiveButton(positiveResId, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    // Hands the suspend retry to the view model to launch and dismisses at once,
                    // without waiting for the result.
                    executionViewModel.launchExecute(retry)
                    dialog?.dismiss()
                }
            })

        dialogBuilder
            .setNegativeButton(negativeResId, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    // The cancel action runs before the dismissal; by default it finishes the
                    // activity.
                    cancel()
                    dialog?.dismiss()
                }
            })

        val dialog = dialogBuilder.create()

        dialog.show()
        return dialog
    }

    fun showErrorDialog(
        @StringRes messageResId: Int = R.string.error_something_went_wrong,
        dismissAction: () -> Unit = { activity.finish() }
    ): Dialog {
        // Not cancelable, so OK is the only way out; the default dismissAction finishes the
        // activity.
        var dialogBuilder = MaterialAlertDialogBuilder(activity)
            .setMessage(messageResId)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { _, _ ->
                dismissAction()
            }.create()

        dialogBuilder.show()
        return dialogBuilder
    }
}
