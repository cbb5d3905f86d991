/*
 * Logs each analytics event at info level through Timber, formatted with its toString.
 */
package com.ixsafen.android.sdk.capture.internal.analytics.inhouse

import com.ixsafen.android.sdk.capture.internal.util.logging.Timber

/** The SDK's own analytics: events go to the log. */
internal class IxsafenAnalytics {
    fun track(event: Any) = Timber.i("Analytics event: %s", event)
}
