/*
 * Routes incoming push payloads to a handler for their type and sends the current push token to
 * the server. The Bundle-based handlePush first checks that the client loads and is registered. It
 * then reads the "lanvovo_type" string, turns it into a PushType with getPushType, and passes it
 * to the typed handlePush, which fetches the matching handler from the Hilt entry point. The
 * handler's Boolean result becomes a WorkManager result. Token refresh fetches the Firebase token
 * and hands it to sendPushDestination, which enqueues a unique worker.
 */
package com.lanvovo.android.client.push.helper

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.messaging.FirebaseMessaging
import com.lanvovo.android.injection.entrypoints.workers.PushHandlerEntryPoint
import com.lanvovo.android.util.LanvovoUtils
import com.lanvovo.android.workers.SendPushDestinationWorker
import com.lanvovo.protocol.Protos
import dagger.hilt.android.EntryPointAccessors
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
open class PushHelper
@Inject
constructor(
    val context: Context,
    private val sharedPreferences: SharedPreferences,
) {

    companion object {
        /**
         * Preference key read by isSendPushDestinationPending; nothing in this class writes it.
         */
        const val PREF_SENT_TOKEN_TO_SERVER = "PREF_SENT_TOKEN_TO_SERVER"
    }

    // Resolved once from the application component when the singleton is built; the client and
    // every handler are fetched from it on each call, not cached here.
    private val hiltEntryPoint: PushHandlerEntryPoint =
        EntryPointAccessors.fromApplication(context, PushHandlerEntryPoint::class.java)

    /**
     * Handle PUSH message.
     */
    suspend fun handlePush(data: Bundle): ListenableWorker.Result {
        Timber.d("handlePush() called")
        // Inside this block, loadApp and isRegistered are members of the client. Checks run in
        // order, and the first one that fails returns failure without retry.
        with(hiltEntryPoint.client()) {
            if (!loadApp()) {
                Timber.e(RuntimeException("Unhandled push message... client.loadApp() failed!"))
                return ListenableWorker.Result.failure()
            }
            if (!isRegistered) {
                Timber.e(RuntimeException("Unhandled push message... client.is not registered"))
                return ListenableWorker.Result.failure()
            }
            Timber.d("onMessageReceived() called with from: ${data.getString("from")}")
            if (data.getString("lanvovo_type") == null) {
                Timber.e(RuntimeException("Unhandled push message... 'lanvovo_type' is null?"))
                return ListenableWorker.Result.failure()
            }

            // A null lanvovo_type was already rejected above, so null here means an unrecognised
            // type name, which is retried rather than failed.
            val pushType = getPushType(data) ?: return ListenableWorker.Result.retry()
            // A handler returning false is treated as a permanent failure, unlike an unknown type
            // name, which is retried.
            return if (handlePush(pushType, data)) {
                ListenableWorker.Result.success()
            } else {
                ListenableWorker.Result.failure()
            }
        }
    }

    /**
     * Dispatches the PUSH message to the handler for its type.
     */
    suspend fun handlePush(pushType: PushType, data: Bundle): Boolean =
        when (pushType) {
            PushType.TEXT -> {
                Timber.d("handling type TEXT")
                // Each branch returns the handler's own Boolean, meaning the message was handled.
                hiltEntryPoint.textPushHandler().handle(data)
            }
            PushType.NEW_CONTACT -> {
                Timber.d("handling type NEW_CONTACT")
                hiltEntryPoint.newContactPushHandler().handle(data)
            }
            PushType.WEBCHAT_ONLINE -> {
                Timber.d("handling type WEBCHAT_ONLINE")
                hiltEntryPoint.webchatOnlinePushHandler().handle(data)
            }
            PushType.SERVER_SPECIFIED -> {
                Timber.d("handling type SERVER_SPECIFIED")
                hiltEntryPoint.serverSpecifiedPushHandler().handle(data)
            }
            PushType.REMOTE_WIPE -> {
                Timber.d("handling type REMOTE_WIPE")
                hiltEntryPoint.remoteWipePushHandler().handle(data)
            }
            PushType.VIDEO_CALL -> {
                Timber.d("handling type VIDEO_CALL")
                hiltEntryPoint.videoCallPushHandler().handle(data)
            }
            PushType.VIDEO_ENDED -> {
                Timber.d("handling type VIDEO_ENDED")
                hiltEntryPoint.videoCallEndedPushHandler().handle(data)
            }
            PushType.DIAGNOSTIC -> {
                Timber.d("handling type DIAGNOSTIC")
                hiltEntryPoint.diagnosticPushHandler().handle(data)
            }
            PushType.DELETE_NOTIFICATION -> {
                Timber.d("handling type DELETE_NOTIFICATION")
                hiltEntryPoint.deleteNotificationPushHandler().handle(data)
            }
            else -> {
                Timber.e("Push type '$pushType' not handled")
                false
            }
        }

    // Returns null both when the key is absent and when the name matches no constant; valueOf is
    // case-sensitive, so "text" yields null while "TEXT" yields PushType.TEXT.
    fun getPushType(data: Bundle): PushType? {
        val sType = data.getString("lanvovo_type")
        return if (sType != null) {
            try {
                PushType.valueOf(sType)
            } catch (e: Exception) {
                Timber.e(e, "Unsupported push type: %s", sType)
                null
            }
        } else {
            null
        }
    }

    /**
     * Enqueues unique work that sends the push token to the server, replacing any pending request.
     */
    open fun sendPushDestination(token: String, diagnosticPush: Boolean): UUID {
        // The worker request is built first so its id can be returned after enqueueing.
        val sendPushDestinationWorker = SendPushDestinationWorker.newSendPushDestinationWorker(token, diagnosticPush)
        // REPLACE cancels any pending or running work under the same unique name, so only the
        // latest token request survives.
        WorkManager.getInstance(context)
            .beginUniqueWork("work_id:send_push_destination", ExistingWorkPolicy.REPLACE, sendPushDestinationWorker)
            .enqueue()
        // Callers can use this id to observe the request in WorkManager.
        return sendPushDestinationWorker.id
    }

    // True when the flag was never written, as the default is false, or was stored as false.
    val isSendPushDestinationPending: Boolean
        get() = !sharedPreferences.getBoolean(PREF_SENT_TOKEN_TO_SERVER, false)

    fun refreshToken() {
        refreshToken(
            onSuccessListener = { newToken ->
                if (LanvovoUtils.isBetaApp(context)) {
                    Timber.d("new token received: %s", newToken)
                }
                newToken?.let {
                    // Normal refreshes never request a diagnostic push.
                    sendPushDestination(it, false)
                }
            },
        )
    }

    fun refreshToken(onSuccessListener: OnSuccessListener<String?>) {
        Timber.d("refreshToken() called")
        // Completes asynchronously; only the success path is observed, so a failed token fetch
        // invokes nothing.
        FirebaseMessaging.getInstance().token.addOnSuccessListener(onSuccessListener)
    }

    open suspend fun handleEnvelope(envelope: Protos.Envelope): Boolean {
        // The single envelope is processed before the result is computed, so processing happens
        // whatever the type.
        hiltEntryPoint.envelopeRepository().processEnvelopes(listOf(envelope), false)
        // Returns false only when the envelope's type value equals 26, and true for any other
        // value.
        return envelope.typeValue != 26
    }

    enum class PushType {
        TEXT, SERVER_SPECIFIED, NEW_CONTACT, REMOTE_WIPE, VIDEO_CALL, VIDEO_ENDED, WEBCHAT_ONLINE, DIAGNOSTIC, DELETE_NOTIFICATION
    }
}
