/*
 * Logs analytics events and hands out buffered events for later clearing.
 */
package com.lanvovo.android.analytics.provider

import com.lanvovo.android.analytics.LanvovoEventData

interface AnalyticsProvider {

    fun logEvent(eventData: LanvovoEventData)

    fun getBufferedEvents(): Array<LanvovoEventData>

    fun clearBufferedEvents(eventArray: Array<LanvovoEventData>)

}
