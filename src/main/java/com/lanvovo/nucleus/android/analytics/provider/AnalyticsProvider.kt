/*
 * Implementations collect events through logEvent and hand them out as an array;
 * clearBufferedEvents is given the specific events to drop instead of clearing everything.
 */
package com.lanvovo.nucleus.android.analytics.provider

import com.lanvovo.nucleus.android.analytics.LanvovoEventData

/** Buffers events until they are sent with the next poll. */
interface AnalyticsProvider {
    fun logEvent(eventData: LanvovoEventData)
    fun getBufferedEvents(): Array<LanvovoEventData>
    fun clearBufferedEvents(bufferedEvents: Array<LanvovoEventData>)
}
