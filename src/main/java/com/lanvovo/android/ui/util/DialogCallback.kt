/*
 * Reports a click in a DialogFragment, passing the dialog and an item number.
 */
package com.lanvovo.android.ui.util

import androidx.fragment.app.DialogFragment

interface DialogCallback {
    fun onDialogButtonClicked(dialog: DialogFragment, item: Int)
}
