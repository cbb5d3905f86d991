/*
 * Shows each alert message event as a short Android toast, usable as a plain (AlertMessageEvent)
 * -> Unit function.
 */
package com.lanvovo.android.patientcases.ui

import android.content.Context
import android.widget.Toast
import com.lanvovo.android.ui.util.AlertMessageEvent

internal class AlertMessageToast(private val context: Context) : (AlertMessageEvent) -> Unit {
    override fun invoke(alertMessageEvent: AlertMessageEvent) {
        // The event's text is resolved with the held context when the toast is built.
        Toast.makeText(
            context,
            alertMessageEvent.getText(context),
            Toast.LENGTH_SHORT
        ).show()
    }
}
