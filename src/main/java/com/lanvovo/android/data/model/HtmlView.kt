package com.lanvovo.android.data.model

/**
 * A server-provided page: title, body HTML and its CSS.
 */
data class HtmlView(val title: String, val bodyHtml: String, val css: String)
