/*
 * logEvent passes each LanvovoEventData unchanged to the injected AnalyticsProvider, so buffering
 * and delivery depend entirely on that provider's implementation.
 */
package com.lanvovo.nucleus.android.analytics

import android.content.Context
import android.content.SharedPreferences
import com.lanvovo.nucleus.android.analytics.provider.AnalyticsProvider

/** Hands events to the provider that buffers them for the backend. */
class LanvovoAnalytics(val context: Context, val sharedPreferences: SharedPreferences, val provider: AnalyticsProvider) {
    fun logEvent(eventData: LanvovoEventData) = provider.logEvent(eventData)
}
