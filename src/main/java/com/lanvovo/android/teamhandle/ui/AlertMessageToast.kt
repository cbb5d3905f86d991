/*
 * Shows each alert message event as a short toast, resolving its text with the context given at
 * construction.
 */
package com.lanvovo.android.teamhandle.ui

import android.content.Context
import android.widget.Toast

import com.lanvovo.android.ui.util.AlertMessageEvent

class AlertMessageToast(private val context: Context) : (AlertMessageEvent) -> Unit {
    override fun invoke(event: AlertMessageEvent) {
        Toast.makeText(context, event.getText(context), Toast.LENGTH_SHORT).show()
    }
}
