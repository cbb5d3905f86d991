/*
 * Pairs a URL predicate with the click handler interceptLink uses on a match.
 */
package com.lanvovo.android.ui.util

import android.view.View

data class TextViewLinkInterceptor(
    val matcher: (url: String) -> Boolean,
    val onClickHandler: (widget: View, url: String) -> Unit,
)
