/*
 * Collects Client, nine push handler bindings and EnvelopeRepository from the singleton component
 * into one entry point, so a caller outside constructor injection can reach every handler through
 * a single accessor lookup. Each handler is its own binding with its own accessor, and a handler
 * type not listed here cannot be reached through this interface. Scoped handlers come back as the
 * same instance on each call; unscoped ones are built anew every time.
 */
package com.lanvovo.android.injection.entrypoints.workers

import com.lanvovo.android.Client
import com.lanvovo.android.client.push.handler.DeleteNotificationPushHandler
import com.lanvovo.android.client.push.handler.DiagnosticPushHandler
import com.lanvovo.android.client.push.handler.NewContactPushHandler
import com.lanvovo.android.client.push.handler.RemoteWipePushHandler
import com.lanvovo.android.client.push.handler.ServerSpecifiedPushHandler
import com.lanvovo.android.client.push.handler.TextPushHandler
import com.lanvovo.android.client.push.handler.VideoCallEndedPushHandler
import com.lanvovo.android.client.push.handler.VideoCallPushHandler
import com.lanvovo.android.client.push.handler.WebchatOnlinePushHandler
import com.lanvovo.android.client.repository.EnvelopeRepository

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface PushHandlerEntryPoint {
    fun client(): Client
    fun serverSpecifiedPushHandler(): ServerSpecifiedPushHandler
    fun newContactPushHandler(): NewContactPushHandler
    fun textPushHandler(): TextPushHandler
    fun videoCallEndedPushHandler(): VideoCallEndedPushHandler
    fun deleteNotificationPushHandler(): DeleteNotificationPushHandler
    fun videoCallPushHandler(): VideoCallPushHandler
    fun remoteWipePushHandler(): RemoteWipePushHandler
    fun diagnosticPushHandler(): DiagnosticPushHandler
    fun webchatOnlinePushHandler(): WebchatOnlinePushHandler
    fun envelopeRepository(): EnvelopeRepository
}
