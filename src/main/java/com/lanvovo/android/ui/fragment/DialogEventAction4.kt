/*
 * Defers one DialogEvent until invoked, then hands it to the fragment's onDialogEvent.
 */
package com.lanvovo.android.ui.fragment

import com.lanvovo.android.ui.dialog.DialogEvent

class DialogEventAction4(private val fragment: ChatFragment, private val event: DialogEvent) : () -> Unit {
    override fun invoke() {
        fragment.onDialogEvent(event)
    }
}
