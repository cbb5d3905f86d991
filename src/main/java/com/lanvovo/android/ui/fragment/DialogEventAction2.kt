/*
 * Holds one fixed DialogEvent and passes it to the fragment's onDialogEvent when invoked.
 */
package com.lanvovo.android.ui.fragment

import com.lanvovo.android.ui.dialog.DialogEvent

class DialogEventAction2(private val fragment: ChatFragment, private val event: DialogEvent) : () -> Unit {
    override fun invoke() {
        fragment.onDialogEvent(event)
    }
}
