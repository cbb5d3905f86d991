/*
 * Wraps a context and an intent as a () -> Unit, so a composable can take it as a plain callback.
 * startActivity throws ActivityNotFoundException when no app handles the intent.
 */
package com.lanvovo.android.patientcases.ui.composables

import android.content.Context
import android.content.Intent

/**
 * Launches the given settings intent from the stored context when invoked.
 */
class OpenAppSettingsForCamera(
    private val context: Context,
    private val openAppSettingsIntent: Intent
) : () -> Unit {
    override fun invoke() {
        // The intent needs FLAG_ACTIVITY_NEW_TASK if the context is not an Activity.
        context.startActivity(openAppSettingsIntent)
    }
}
