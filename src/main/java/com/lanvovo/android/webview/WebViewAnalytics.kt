/*
 * Holds an analytics context string and two segment strings as an immutable value type.
 */
package com.lanvovo.android.webview

data class WebViewAnalytics(val analyticsContext: String, val segment1: String, val segment2: String)
