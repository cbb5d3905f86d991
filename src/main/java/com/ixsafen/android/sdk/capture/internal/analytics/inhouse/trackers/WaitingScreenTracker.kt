/*
 * Holds an analytics sink and a time source as public properties, and declares no behaviour of its
 * own.
 */
package com.ixsafen.android.sdk.capture.internal.analytics.inhouse.trackers

import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.IxsafenAnalytics
import com.ixsafen.android.sdk.capture.utils.TimeProvider

internal class WaitingScreenTracker(val ixsafenAnalytics: IxsafenAnalytics, val timeProvider: TimeProvider)
