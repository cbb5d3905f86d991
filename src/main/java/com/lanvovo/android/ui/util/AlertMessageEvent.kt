/*
 * Holds an alert's text and an optional action label, each given as a string resource id or a
 * literal string, plus a callback that does nothing by default.
 */
package com.lanvovo.android.ui.util

import android.content.Context

data class AlertMessageEvent(
        val stringRes: Int? = null,
        val string: String? = null,
        val action: () -> Unit = {},
        val actionStringRes: Int? = null,
        val actionString: String? = null)
{
    // A set resource id takes priority over the literal string, and the result is null only when
    // both are unset.
    fun getText(context: Context): String? = (stringRes?.let { context.getString(it) }) ?: string

    fun getActionText(context: Context): String? = (actionStringRes?.let { context.getString(it) }) ?: actionString
}
