/*
 * Each enum entry pairs a constant with its lowercase string value, for example CANCEL with
 * "cancel".
 */
package com.lanvovo.android.analytics

/**
 * Analytics context values sent with user analytics events.
 */
object AnalyticConstants {
    object Context {
        enum class CaseReplySelectAction(val value: String) { CANCEL("cancel") }
    }
}
