package com.lanvovo.android.util.permissions

/**
 * Holds info required for displaying rationale dialog
 */
data class PermissionRationaleInfo(
    val title: String?,
    val text: String,
    val positiveButtonLabel: String,
    val negativeButtonLabel: String,
    val tag: String?
)
