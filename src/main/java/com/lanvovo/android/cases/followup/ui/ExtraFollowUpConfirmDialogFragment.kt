/*
 * Shows an alert asking whether to discard the extra feedback edits. Discard writes "discarded" =
 * true into the previous back stack entry's savedStateHandle, which the bottom sheet's resume
 * observer reacts to. Cancel pops this dialog. Once shown, the buttons get content descriptions
 * and the discard button gets red text. With no activity attached, it throws IllegalStateException
 * instead of building a dialog.
 */
package com.lanvovo.android.cases.followup.ui

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.lanvovo.android.R

class ExtraFollowUpConfirmDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let {
            val builder = AlertDialog.Builder(it)
            builder.setTitle(R.string.case_feedback_extra_dialog_title)
                .setMessage(R.string.case_feedback_extra_dialog_text)
                .setPositiveButton(R.string.case_feedback_extra_dialog_discard) { dialog, id ->
                    // Set state in the saved state handle so that the ExtraFollowUpBottomSheetFragment
                    // can handle it
                    val previousBackStackEntry = findNavController().previousBackStackEntry
                    // The safe calls mean that, when there is no previous entry, nothing is
                    // written and the bottom sheet is never told to revert.
                    previousBackStackEntry?.savedStateHandle?.set(
                        "discarded",
                        true
                    )
                }
                .setNegativeButton(R.string.case_feedback_extra_dialog_cancel) { dialog, id ->
                    findNavController().popBackStack()
                }
            builder.create().apply {
                // The buttons are looked up in the show listener, after the dialog has built its
                // views, and the null-safe calls skip any button that is missing.
                setOnShowListener {
                    this.getButton(AlertDialog.BUTTON_POSITIVE)?.contentDescription =
                        resources.getString(R.string.cd_case_followup_dialog_discard)
                    this.getButton(AlertDialog.BUTTON_POSITIVE)
                        ?.setTextColor(resources.getColor(R.color.red_600))
                    this.getButton(AlertDialog.BUTTON_NEGATIVE)?.contentDescription =
                        resources.getString(R.string.cd_case_followup_dialog_cancel)
                }
            }
        } ?: throw IllegalStateException("Activity cannot be null")
    }
}
