/*
 * Carries a boolean outcome plus string and Long parameter lists, empty by default.
 */
package com.lanvovo.android.data.model

data class WebViewActionResult (
    val result: Boolean,
    val stringParam:List<String> = listOf(),
    val intParam:List<Long> = listOf(),
)
