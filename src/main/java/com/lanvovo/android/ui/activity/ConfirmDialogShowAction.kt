/*
 * Shows the given dialog under the "confirm_web_session" tag, then passes the stored button index
 * to the activity's dialog click handler.
 */
package com.lanvovo.android.ui.activity

import androidx.fragment.app.DialogFragment

class ConfirmDialogShowAction(
    private val dialog: DialogFragment,
    private val activity: MainActivity,
    private val which: Int
) : () -> Unit {
    override fun invoke() {
        dialog.show(activity.supportFragmentManager, "confirm_web_session")
        activity.handleDialogButtonClicked(dialog, which)
    }
}
