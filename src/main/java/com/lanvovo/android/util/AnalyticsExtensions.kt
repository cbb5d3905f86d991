/*
 * Entry points for logging in-app analytics events and Adjust events. Every in-app path goes
 * through doLogEvent, which looks up an analytics client from the application context through a
 * Hilt early entry point and hands it a LanvovoEventData. The type-based overloads build that data
 * from an Analytics.UserAnalytic.Type plus optional parameters. asUserAnalytic goes the other way
 * and turns event data into the protocol message.
 */
package com.lanvovo.android.util

import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.lanvovo.android.analytics.LanvovoEventData
import com.lanvovo.android.injection.entrypoints.AnalyticsExtensionsEntryPoint
import com.lanvovo.protocol.AnalyticsProtos.Analytics
import dagger.hilt.android.EarlyEntryPoints

internal fun LanvovoEventData.logEvent(context: Context?) = doLogEvent(this, context)

private fun doLogEvent(data: LanvovoEventData, context: Context?) {
    // A null context, or a null applicationContext, drops the event without logging anything. The
    // entry point is looked up on every call and not cached.
    context?.applicationContext?.let { it.analyticsExtensionsEntryPoint.client().logEvent(data) }
}

fun Analytics.UserAnalytic.Type.logEvent(
    context: Context?,
    analyticsContext: String? = null,
    intParam: Long? = null,
    doubleParam: Double? = null,
    stringParam: String? = null,
) {
    // Only non-null arguments are set, so omitted parameters keep LanvovoEventData's own values.
    doLogEvent(
        LanvovoEventData(this).also { data ->
            intParam?.let { data.setIntParam(it) }
            doubleParam?.let { data.setDoubleParam(it) }
            stringParam?.let { data.setStringParam(it) }
            analyticsContext?.let { data.setAnalyticsContext(it) }
        },
        context
    )
}

/**
 * Distinct JVM names give Java callers two separate static methods, logEventData and logEventType.
 */
@JvmName("logEventData")
fun logEvent(data: LanvovoEventData, context: Context?) = data.logEvent(context)

@JvmName("logEventType")
fun logEvent(
    type: Analytics.UserAnalytic.Type,
    context: Context?,
    analyticsContext: String? = null,
    intParam: Long? = null,
    doubleParam: Double? = null,
    stringParam: String? = null,
) = type.logEvent(context, analyticsContext, intParam, doubleParam, stringParam)

/**
 * Adds at most one callback parameter. A null pair sends the event with none.
 */
fun Context.logAdjustEvent(event: String, eventParamInfo: Pair<String, String>?) {
    val adjustEvent = AdjustEvent(event)
    eventParamInfo?.let {
        adjustEvent.addCallbackParameter(it.first, it.second)
    }
    Adjust.trackEvent(adjustEvent)
}

private val Context.analyticsExtensionsEntryPoint: AnalyticsExtensionsEntryPoint
    get() = EarlyEntryPoints.get(this, AnalyticsExtensionsEntryPoint::class.java)

/**
 * The numeric fields and ts are always copied. Context and stringParam are set only when non-null,
 * because protobuf setters do not accept null. forNumber maps the stored int back to the enum.
 */
fun LanvovoEventData.asUserAnalytic(): Analytics.UserAnalytic {
    val builder = Analytics.UserAnalytic.newBuilder().also { builder ->
        builder.doubleParam = doubleParam
        builder.intParam = intParam
        builder.ts = ts
        builder.type = Analytics.UserAnalytic.Type.forNumber(type)
        analyticsContext?.let { context -> builder.context = context }
        stringParam?.let { param -> builder.stringParam = param }
    }
    return builder.build()
}
