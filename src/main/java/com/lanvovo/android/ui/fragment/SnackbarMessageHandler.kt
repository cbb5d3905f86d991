/*
 * Shows an alert event as a snackbar in the fragment's snackbar container, resolving its message
 * and action text through the fragment's context.
 */
package com.lanvovo.android.ui.fragment

import android.view.View
import com.lanvovo.android.ui.util.AlertMessageEvent
import com.lanvovo.android.ui.util.showSnackbarWithDrawable

class SnackbarMessageHandler(
    private val fragment: ChatFragment
) : (AlertMessageEvent) -> Unit {
    override fun invoke(event: AlertMessageEvent) {
        // When the fragment has no context, the event is dropped and nothing is shown.
        fragment.context?.let { context ->
            event.getActionText(context).also { actionText ->
                fragment.binding.snackbarContainer.showSnackbarWithDrawable(
                    message = event.getText(context).orEmpty(),
                    actionText = actionText.orEmpty(),
                    // Only offer a click action when the event has action text
                    listener = if (actionText == null) {
                        null
                    } else {
                        // Clicking runs the event's own action, and the snackbar is set to dismiss
                        // on that action.
                        View.OnClickListener { event.action.invoke() }
                    },
                    dismissOnAction = true
                )
            }
        }
    }
}
