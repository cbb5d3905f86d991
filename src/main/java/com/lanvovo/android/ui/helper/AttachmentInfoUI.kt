/*
 * Value holder for an attachment's name and type strings, compared by value.
 */
package com.lanvovo.android.ui.helper

data class AttachmentInfoUI(
    val name: String = "",
    val type: String = ""
)
