/*
 * Shows each alert event's text as a short toast using the fragment's context; events that arrive
 * while there is no context are dropped.
 */
package com.lanvovo.android.ui.fragment

import android.widget.Toast
import com.lanvovo.android.ui.util.AlertMessageEvent

class ToastMessageHandler(
    private val fragment: ChatFragment
) : (AlertMessageEvent) -> Unit {
    override fun invoke(event: AlertMessageEvent) {
        fragment.context?.let { context ->
            Toast.makeText(context, event.getText(context), Toast.LENGTH_SHORT).show()
        }
    }
}
