/*
 * Wraps a single DialogEvent so that invoking it delivers that event to onDialogEvent.
 */
package com.lanvovo.android.ui.fragment

import com.lanvovo.android.ui.dialog.DialogEvent

class DialogEventAction3(private val fragment: ChatFragment, private val event: DialogEvent) : () -> Unit {
    override fun invoke() {
        fragment.onDialogEvent(event)
    }
}
