/*
 * Shows dialogs for an ExecutionViewModel's states: a loading dialog while a command runs, closed
 * when the command finishes, and on error either a retry dialog for the last command or a plain
 * error dialog. The loading dialog is kept in displayingDialog so later states can close it. By
 * default, closing these dialogs ends the screen: user dismissal of the loading dialog, cancel on
 * the retry dialog and OK on the error dialog all call activity.finish().
 */
package com.lanvovo.android.ui.helper

import android.app.Dialog
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lanvovo.android.R
import com.lanvovo.android.util.ExecutionViewModel
import timber.log.Timber

class DialogExecutionStateHelper(activity: AppCompatActivity,
                                 executionViewModel: ExecutionViewModel,
                                 @param:StringRes private val loadingTextResId: Int = R.string.loading
) : ExecutionStateHelper(activity, executionViewModel) {

    /**
     * Latest loading dialog; it is set on IN_PROGRESS and closed, but not cleared, on IDLE and
     * ERROR.
     */
    private var displayingDialog: Dialog? = null

    private var handler = Handler(Looper.getMainLooper())

    override fun onStateChanged(state: ExecutionViewModel.ExecutionState) {
        Timber.d("onStateChanged() called with $state")
        when(state) {
            ExecutionViewModel.ExecutionState.IN_PROGRESS -> {
                displayingDialog = showLoadingDialog(textResId = loadingTextResId)
            }
            ExecutionViewModel.ExecutionState.IDLE -> {
                // The end of the execution closes the loading dialog without its dismiss listener,
                // so the screen stays open; only the user's own dismissal finishes it.
                displayingDialog?.setOnDismissListener(null)
                displayingDialog?.dismiss()
            }
            ExecutionViewModel.ExecutionState.ERROR -> {
                // The listener is removed first so that closing the dialog here does not finish
                // the activity before the error dialog appears.
                displayingDialog?.setOnDismissListener(null)
                displayingDialog?.dismiss()
                // With a last command the user can retry it; without one, only the error dialog is
                // offered.
                executionViewModel.getLastCommand()?.let {
                    showRetryDialog(retry = it)
                } ?: showErrorDialog()
            }
            else -> {}
        }
    }

    /**
     * A dismissal by the user finishes the activity; IDLE and ERROR close the dialog without it.
     */
    fun onDismissListener(): DialogInterface.OnDismissListener? = DialogInterface.OnDismissListener {
        Timber.d("OnDismissListener() called")
        activity.finish()
    }

    fun showLoadingDialog(
            @LayoutRes layoutResId: Int = R.layout.dialog_loading,
            @IdRes cancelButtonId: Int? = null,
            @StringRes textResId: Int): Dialog = activity.layoutInflater.inflate(layoutResId, null).let {
        // The layout must contain a TextView with id R.id.title, which receives the loading text.
        it.findViewById<TextView>(R.id.title).setText(textResId)

        MaterialAlertDialogBuilder(activity)
                .setView(it)
                .apply {
                    val dismissListener = onDismissListener()
                    setOnDismissListener(dismissListener)
                    // Cancelable only when a listener exists, so a user dismissal by back or
                    // outside touch reaches that listener and finishes the activity.
                    setCancelable(dismissListener != null)
                }.create()
                .also {
                    it.show()
                }
    }

    fun showRetryDialog(
            @StringRes title: Int = R.string.dialog_error_title,
            @StringRes message: Int = R.string.error_something_went_wrong,
            retry: suspend () -> Unit,
            cancel: () -> Unit = {activity.finish()},
            @StringRes positive: Int = R.string.retry,
            @StringRes negative: Int = R.string.cancel
    ): Dialog = MaterialAlertDialogBuilder(activity)
            .setTitle(title)
            .setMessage(message)
            .apply {
                // Not cancelable: the user must pick retry or cancel.
                setCancelable(false)
                setPositiveButton(R.string.ok) {_, _ -> activity.finish()}
                setPositiveButton(positive) {d,_ ->
                    executionViewModel.launchExecute(retry)
                    d.dismiss()
                }
                setNegativeButton(negative) {d,_ -> cancel(); d.dismiss()}
            }
            .create()
            .also {
                it.show()
            }

    fun showErrorDialog(
            @StringRes messageResId: Int = R.string.error_something_went_wrong,
            dismissAction: () -> Unit = {activity.finish()}
    ): Dialog = MaterialAlertDialogBuilder(activity)
            .setMessage(messageResId)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) {_, _-> dismissAction()}
            .create()
            .also {
                it.show()
            }
}
