/*
 * Shows every alert event it receives as a short toast, so it can be passed anywhere a plain event
 * callback is expected.
 */
package com.lanvovo.android.settings.ui

import android.content.Context
import android.widget.Toast

import com.lanvovo.android.ui.util.AlertMessageEvent

/**
 * Handle an [AlertMessageEvent] by making a toast.
 */
class AlertMessageToastHandler(
    private val context: Context
) : (AlertMessageEvent) -> Unit {
    override fun invoke(alertMessageEvent: AlertMessageEvent) {
        Toast.makeText(context, alertMessageEvent.getText(context), Toast.LENGTH_SHORT)
            .show()
    }
}
