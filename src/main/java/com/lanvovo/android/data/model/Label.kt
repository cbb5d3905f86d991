package com.lanvovo.android.data.model

/**
 * A text tag with its light and dark styling.
 */
data class Label(val text: String, val styling: StylingInfo)
