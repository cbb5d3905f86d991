/*
 * Turns incoming call-info envelopes into call-control actions and, for ended calls, a stored
 * call-log message. handleMessage switches to the IO dispatcher, walks every payload of the
 * envelope and routes each one by its call-info type to CallControl. Start notices older than two
 * minutes are dropped. For an ended call whose result is not OTHER_SESSION, handleCallMessage
 * writes the log message in one database transaction before CallControl hears that the call ended.
 */
package com.lanvovo.android.handlers

import android.content.Context
import com.lanvovo.android.call.data.repository.CallControl
import com.lanvovo.android.persistence.db.dao.ConversationDao
import com.lanvovo.android.protocol.data.model.getEnvelopeChatContactId
import com.lanvovo.android.protocol.handlers.MessageEnvelopeHandler
import com.lanvovo.android.util.ArrayUtils
import com.lanvovo.android.util.EventBus
import com.lanvovo.protocol.Protos
import com.lanvovo.protocol.Protos.Envelope.CallInfoPayload
import com.lanvovo.protocol.Protos.Envelope.CallInfoPayload.CallInfoType
import com.lanvovo.protocol.Protos.Envelope.CallInfoPayload.CallResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Handles a single envelope kind; the constructor is injected, and callControl is public, so
 * callers can reach the same CallControl the handler drives.
 */
class CallInfoEnvelopeHandler @Inject constructor(
    context: Context,
    eventBus: EventBus,
    val callControl: CallControl,
    private val conversationDao: ConversationDao,
) :
    MessageEnvelopeHandler(context, eventBus) {

    /**
     * renewalResult is not read here; source is passed only to handleCallMessage. Work runs on
     * Dispatchers.IO, so the database writes stay off the caller's thread.
     */
    override suspend fun handleMessage(
        envelope: Protos.Envelope,
        renewalResult: Int?,
        source: Source
    ) = withContext(Dispatchers.IO) {
        Timber.d("handleMessage() called with envelope: %s", envelope)
        // An envelope can carry several payloads, and each is handled on its own, in list order.
        envelope.payloadList.forEach { payload: Protos.Envelope.Payload ->
            val callInfo: CallInfoPayload = payload.callInfo
            Timber.d("CallInfoPayload received...type: %s", callInfo.type)
            when (callInfo.type) {
                CallInfoType.CALL_STARTED -> {
                    // Accept this envelope only if it is created less than 2 mins ago
                    if (envelope.ts > (System.currentTimeMillis() - 120_000)) {
                        callControl.handleCallStarted(envelope.senderId, callInfo)
                    } else {
                        Timber.d("ignoring VIDEO_STARTED envelope as it is too old... NO RINGING")
                    }
                }

                CallInfoType.CALL_ENDED -> {
                    // For OTHER_SESSION we do not store a call log
                    if (callInfo.callResult != CallResult.OTHER_SESSION) {
                        handleCallMessage(envelope, callInfo, source)
                    }
                    // Runs after the call log is written, and runs even for OTHER_SESSION, which
                    // only skips the log.
                    callControl.handleCallEnded(envelope.senderId, callInfo)
                }

                CallInfoType.CALL_IN_PROGRESS -> {
                    callControl.handleCallInProgress(envelope.senderId, callInfo)
                }

                else -> {}
            }
        }
    }

    /**
     * Stores the call result as a chat message of type 402, with the encoded CallInfoPayload as
     * raw data and the video room id in the room slot. If anything throws before
     * setTransactionSuccessful, endTransaction rolls the insert back and the exception propagates.
     */
    fun handleCallMessage(envelope: Protos.Envelope, callInfo: CallInfoPayload, source: Source) {
        val callRoomId = callInfo.videoRoomId
        val db = client.writableDatabase
        db.beginTransaction()
        try {
            // the call info payload is persisted as the message's raw data
            val payloadBytes = callInfo.toByteArray()
            val origMsgId = 0
            val fromUserId = envelope.getEnvelopeChatContactId(userId)
            val mentions = ArrayUtils.toLongArray(envelope.mentionsList)
            val persistMessage = conversationDao.persistMessage(
                db,
                envelope.msgId,
                envelope.ts,
                fromUserId,
                envelope.senderId,
                envelope.topicId,
                callRoomId,
                null, // payload bytes are passed separately
                402, // call message type
                mentions,
                null,
                envelope.notification.importance,
                origMsgId,
                payloadBytes
            )
            // The event is raised inside the transaction, so a failure here also discards the
            // stored message.
            notifyMessageEvent(envelope, persistMessage, source)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    companion object
}
