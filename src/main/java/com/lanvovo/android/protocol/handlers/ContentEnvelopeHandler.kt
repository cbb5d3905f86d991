/*
 * Turns incoming protocol envelopes into stored chat messages. handleMessage sends each envelope
 * that isn't skipped to processEnvelope. That method picks the payloads meant for the current
 * user, decrypts or parses each one into a ContentMessage, and passes the results to
 * writeDecryptedMsgsToDB, which persists them in one database transaction and posts a message
 * event for each. A runtime failure stores the envelope through a private InvalidEnvelopeHandler
 * and is rethrown. If the patient case is missing, handleMessage stores a placeholder message and
 * runs processEnvelope once more.
 */
package com.lanvovo.android.protocol.handlers

import android.content.Context
import com.google.protobuf.InvalidProtocolBufferException
import com.lanvovo.android.Client
import com.lanvovo.android.R
import com.lanvovo.android.analytics.LanvovoEventData
import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.control.ContactControl
import com.lanvovo.android.model.CryptoMessage
import com.lanvovo.android.patientcases.model.PatientCaseData
import com.lanvovo.android.patientcases.repo.PatientCasesRepository
import com.lanvovo.android.persistence.db.dao.ConversationDao
import com.lanvovo.android.persistence.db.dao.OrphanedCaseMessageException
import com.lanvovo.android.protocol.data.model.createTextContentMessage
import com.lanvovo.android.protocol.data.model.getEnvelopeChatContactId
import com.lanvovo.android.protocol.data.model.getEnvelopeSenderId
import com.lanvovo.android.protocol.data.model.requiresPayloadDecryption
import com.lanvovo.android.protocol.util.isDefaultValue
import com.lanvovo.android.repository.ChatRepository
import com.lanvovo.android.security.DecryptionException
import com.lanvovo.android.security.repository.SecurityRepository
import com.lanvovo.android.util.ArrayUtils
import com.lanvovo.android.util.CollectionUtils
import com.lanvovo.android.util.EventBus
import com.lanvovo.android.util.logEvent
import com.lanvovo.protocol.AnalyticsProtos
import com.lanvovo.protocol.Protos
import com.lanvovo.protocol.Protos.ContentMessage
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import timber.log.Timber

class ContentEnvelopeHandler @Inject constructor(
        context: Context,
        eventBus: EventBus,
        private val contactControl: ContactControl,
        private val cryptoRepository: SecurityRepository,
        private val patientCasesRepository: PatientCasesRepository,
        val conversationDao: ConversationDao,
        private val chatRepository: ChatRepository
)
    : MessageEnvelopeHandler(context, eventBus) {
  /**
   * Separate handler built from the same context, event bus and DAO; processEnvelope uses it to
   * store envelopes that fail with a RuntimeException.
   */
  private val invalidEnvelopeHandler: InvalidEnvelopeHandler = InvalidEnvelopeHandler(context, eventBus, conversationDao)

  override fun postConstruct(): EnvelopeHandler {
    // The inner handler is set up before this handler's own postConstruct runs, so it is ready
    // before any envelope arrives.
    invalidEnvelopeHandler.postConstruct()
    return super.postConstruct()
  }

  override suspend fun handleMessage(envelope: Protos.Envelope, status: Int?, source: Source) {
    try {
      if (Client.shouldSkipEnvelope(contactControl, envelope)) {
        Timber.i("SKIPPING WALL ENVELOPE....%s", envelope)
        return
      }
      // Any exception except OrphanedCaseMessageException propagates to the caller unchanged.
      processEnvelope(envelope, status, source)
    } catch (orphanedException: OrphanedCaseMessageException) {
      // By this point processEnvelope has already logged the orphan error and passed the envelope
      // to invalidEnvelopeHandler before rethrowing. The retry runs only once, after the
      // placeholder has been written.
      try {
        createPlaceHolderCaseHeader(envelope, status)
        processEnvelope(envelope, status, source)
      } catch (retryException: Exception) {
        // If the retry fails, rethrow the original exception
        throw orphanedException
      }
    }
  }

  /**
   * Stores a placeholder message telling the user that the patient case of the envelope is missing.
   */
  suspend fun createPlaceHolderCaseHeader(
          envelope: Protos.Envelope,
          status: Int?
  ) {
    // Runs on the IO dispatcher and writes a single row inside its own transaction. If
    // persistMessage throws, endTransaction in the finally block rolls the write back.
    withContext(Dispatchers.IO) {
      val db = client.writableDatabase
      db.beginTransaction()
      try {
        // Get the chatContactId ('other' person id in the chat)
        val chatContactId: Long = envelope.getEnvelopeChatContactId(userId)

        // Sender id (lives in the envelope)
        val senderId: Long = envelope.getEnvelopeSenderId(userId)

        // The placeholder gets a freshly generated id instead of envelope.msgId, so it is stored
        // as a separate message from the envelope's own.
        val msgId: Int = conversationDao.generateMsgId()

        val ts: Long = envelope.ts

        val topicId = envelope.topicId

        // Parts
        val contentMessage = ContentMessage.newBuilder()
                .addParts(
                        ContentMessage.Part.newBuilder()
                                .setText(
                                        context.getString(R.string.missing_cases_placeholder_message)
                                )
                                .build()
                )
                .build()

        // Title
        val title = context.getString(R.string.missing_cases_placeholder_title)

        // Status
        val statusInt: Int = status ?: 3

        // Mentions
        val mentions = ArrayUtils.toLongArray(
                envelope.mentionsList
        )

        // Quoted message
        val quotedMessage = envelope.quotedMessage

        // Importance
        val focused = envelope.notification.importance

        conversationDao.persistMessage(
                db,
                msgId,
                ts,
                chatContactId,
                senderId,
                topicId,
                title,
                contentMessage.partsList,
                statusInt,
                mentions,
                quotedMessage,
                focused,
                2,
                null
        )
        // Without this call, endTransaction would roll the insert back.
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  }

  suspend fun writeDecryptedMsgsToDB(
          payloadList: MutableList<Protos.Envelope.Payload>,
          contentMessages: Map<Protos.Envelope.Payload, ContentMessage?>,
          envelope: Protos.Envelope,
          source: Source,
          chatContactId: Long,
          msgStatus: Int
  ) {
    val caseId = envelope.patientCaseId
    // Case data is looked up once per envelope, and only when the envelope carries a non-blank
    // patientCaseId; every payload in the loop reuses it.
    val patientCaseData: PatientCaseData? = if (caseId.isNullOrBlank()) {
      null
    } else {
      patientCasesRepository.getPatientCaseData(envelope.groupId)
    }

    // Copied into a var because the rich-bubble branch below can replace it. The change then also
    // applies to every later payload in the same envelope.
    var currentMsgStatus = msgStatus
    val db = client.writableDatabase
    // All payloads of the envelope are written in one transaction, so they are committed together
    // or not at all.
    db.beginTransaction()
    try {
      for (payload in payloadList) {
        var status = 0
        val contentMessage = contentMessages[payload]
        var msg: Message?

        // If the envelope is a NEW_TOPIC and it wasn't able to
        // be decrypted, than ignore the envelope
        if (envelope.type == Protos.Envelope.Type.NEW_TOPIC) {
          // Returning here skips setTransactionSuccessful, so the finally block ends the
          // transaction without committing. Any messages already written for earlier payloads of
          // this envelope are discarded.
          if (contentMessage == null) {
            Timber.w(
                    "Unable to decrypt a topic message....ignoring envelope topic_id: %d",
                    envelope.topicId
            )
            return
          }

          // For NEW_TOPIC envelopes this value is passed to persistMessage: 2 for history loads
          // and 1 otherwise. Other envelope types keep 0.
          if (source == Source.FROM_CONVERSATION_HISTORY) {
            status = 2
          } else {
            status = 1
          }
        }

        // Rich bubble bytes are kept only when the payload's field is not at its protobuf default
        // value.
        var richBubbleData: ByteArray? = if (payload.richBubbleData != null && !payload.richBubbleData.isDefaultValue()) {
          payload.richBubbleData.toByteArray()
        } else {
          null
        }
        val hasRichBubbleData = richBubbleData != null
        val msgId = envelope.msgId
        if (hasRichBubbleData) {
          // override status for an existing message
          val existingMessage = conversationDao.getMessage(db, chatContactId, msgId, null)
          // A message that already has rich bubble data is deleted and replaced by this one, which
          // inherits its stored status.
          if (existingMessage?.richBubbleData != null) {
            // check if existing message and delete and override status
            conversationDao.deleteMessage(db, chatContactId, existingMessage.ts, msgId)
            currentMsgStatus = existingMessage.status
          }
        }

        // Assign the richBubbleData patient case data if needed
        if (!caseId.isNullOrBlank()) {
          val serializer = PatientCaseData.serializer().nullable
          richBubbleData = Json.encodeToString(serializer, patientCaseData).toByteArray(Charsets.UTF_8)
        }

        // A null entry covers several cases: decryption failed, a payload came after a failed
        // decryption (the decrypt loop stops there), or its bytes could not be parsed and it has
        // no map entry.
        if (contentMessage == null) {
          Timber.d("Unable to decrypt message from senderId: %d", envelope.senderId)
          // Parts
          val contentMessageError = createTextContentMessage(
                  context.getString(R.string.unable_decrypt)
          )
          // The undecryptable message is stored under the envelope's own msgId with a fixed status
          // of 500 and a localized error text. The analytics decrypt-fault event below is logged
          // once for each such payload.
          msg = conversationDao.persistMessage(
                  db,
                  msgId,
                  envelope.ts,
                  envelope.getEnvelopeChatContactId(userId),
                  envelope.senderId,
                  envelope.topicId,
                  contentMessageError.title,
                  contentMessageError.partsList,
                  500,
                  ArrayUtils.toLongArray(envelope.mentionsList),
                  envelope.quotedMessage,
                  envelope.notification.importance,
                  status,
                  richBubbleData
          )
          LanvovoEventData(AnalyticsProtos.Analytics.UserAnalytic.Type.CHAT_DECRYPT_FAULT).logEvent(context)
        } else {
          msg = conversationDao.persistMessage(
                  db,
                  msgId,
                  envelope.ts,
                  envelope.getEnvelopeChatContactId(userId),
                  envelope.senderId,
                  envelope.topicId,
                  contentMessage.title,
                  contentMessage.partsList,
                  currentMsgStatus,
                  ArrayUtils.toLongArray(envelope.mentionsList),
                  envelope.quotedMessage,
                  envelope.notification.importance,
                  status,
                  richBubbleData)
        }
        // Events are posted while the transaction is still open, before the writes are committed.
        notifyMessageEvent(envelope, msg, source)
      }
      db.setTransactionSuccessful()
    } finally {
      // Runs even after the early NEW_TOPIC return and after exceptions, so the transaction is
      // always closed.
      Timber.d("endTransaction()")
      db.endTransaction()
    }
  }

  /**
   * Decrypts the payloads of the envelope that concern the current user and writes them to the DB.
   * On a runtime failure the envelope is stored as invalid and the exception is rethrown.
   */
  suspend fun processEnvelope(
          envelope: Protos.Envelope,
          status: Int?,
          source: Source
  ) {
    // The whole decrypt and persist sequence runs on the IO dispatcher. The catch below only sees
    // RuntimeExceptions thrown inside this block.
    withContext(Dispatchers.IO) {
      try {
        // Get the sender id
        val chatContactId: Long = envelope.getEnvelopeSenderId(userId)

        // Extract the encrypted payload
        val payloadList: List<Protos.Envelope.Payload> = envelope.payloadList.filterNotNull()

        // Set default status when processing a message.
        // If no status is given, it depends on whether the current user sent the message
        val msgStatus: Int = if (envelope.type == Protos.Envelope.Type.SYSTEM) {
          // SYSTEM envelopes always get status 200, whatever status the caller passes. Otherwise
          // the caller's status wins. Without one, a message the current user sent gets 1 and any
          // other gets 2, so userId 7 receiving from sender 9 gives 2.
          200
        } else {
          status ?: if (client.userId == envelope.senderId) {
            1
          } else {
            2
          }
        }

        // Should decrypt
        val shouldDecrypt = envelope.requiresPayloadDecryption()

        // An envelope with no payloads writes nothing and posts no events.
        if (!CollectionUtils.isEmpty(payloadList)) {
          // Map were we are going to store crypt message results
          val contentMessages = HashMap<Protos.Envelope.Payload, ContentMessage?>()

          // Do the decryption
          val ignoredPayloads = LinkedHashSet<Protos.Envelope.Payload>()
          for (payload in payloadList) {
            // A payload is skipped only if all three conditions hold. For example, recipient 5 in
            // an envelope from sender 9 is skipped when the user is 7. The same payload is kept in
            // a SYSTEM envelope, and every payload is kept when user 7 is the sender.
            if (payload.recipient != userId
                    && envelope.senderId != userId
                    && envelope.type !== Protos.Envelope.Type.SYSTEM) {
              ignoredPayloads.add(payload)
              Timber.d("Ignoring payload from envelope.senderId: '" + envelope.senderId + "' with payload.recipient: '" + payload.recipient + "'")
              continue
            }
            try {
              val contentMessage: ContentMessage = if (shouldDecrypt) {
                if (!envelope.patientCaseId.isNullOrBlank()) {
                  // Payloads of patient case envelopes are decrypted through the case repository
                  // using the envelope's groupId. All other payloads use the sender's contact
                  // keys.
                  decryptPatientCaseMessage(payload, envelope)
                } else {
                  // decrypt message
                  decryptMessage(
                          CryptoMessage(
                                  payload.payload.toByteArray(),
                                  payload.nonce.toByteArray()
                          ),
                          chatContactId
                  )
                }
              } else {
                // Payloads that need no decryption are parsed directly. This is the only step here
                // that can throw InvalidProtocolBufferException, because both decrypt helpers turn
                // parse errors into DecryptionException.
                ContentMessage.parseFrom(payload.payload.toByteArray())
              }
              contentMessages[payload] = contentMessage
            } catch (decryptionException: DecryptionException) {
              contentMessages[payload] = null
              // After the first decryption failure, no further payloads are attempted. They get no
              // map entry, so writeDecryptedMsgsToDB reads null for them and stores them as
              // undecryptable.
              break
            } catch (exInvalidProtocol: InvalidProtocolBufferException) {
              // A payload that fails to parse gets no map entry but is still persisted later, as
              // an undecryptable message.
              Timber.e(exInvalidProtocol, "error processing message")
            }
          }

          // Only persist the payloads that were not ignored
          val persistedPayloadList: MutableList<Protos.Envelope.Payload> = mutableListOf()
          // Rebuilt from payloadList so the envelope's original payload order is kept.
          for (payload in payloadList) {
            if (!ignoredPayloads.contains(payload)) {
              persistedPayloadList.add(payload)
            }
          }

          // Write messages to DB
          writeDecryptedMsgsToDB(
                  persistedPayloadList,
                  contentMessages,
                  envelope,
                  source,
                  envelope.getEnvelopeChatContactId(userId),
                  msgStatus
          )
        }
      } catch (re: RuntimeException) {
        // OrphanedCaseMessageException is logged as a warning because handleMessage recovers from
        // it by creating a placeholder and retrying.
        if (re is OrphanedCaseMessageException) {
          Timber.w(re, "error processing message, OrphanedCaseMessageException")
        } else {
          Timber.e(re, "error processing message, RuntimeException")
        }
        try {
          // A failure to store the invalid envelope is only logged, so the original exception is
          // still the one rethrown.
          invalidEnvelopeHandler.handle(envelope)
        } catch (exInsertingInvalidMsg: Exception) {
          Timber.e(exInsertingInvalidMsg, "Inserting invalid msg failed")
        }
        throw re
      }
    }
  }


  suspend fun decryptMessage(
          msg: CryptoMessage,
          contactId: Long
  ): ContentMessage {
    var content: ByteArray? = null
    try {
      // A null result and any exception from the repository or from parsing both end in the
      // DecryptionException below. Callers therefore see a single failure type.
      content = cryptoRepository.decryptDataFromContact(msg, contactId)
      if (content != null) {
        return ContentMessage.parseFrom(content)
      }
    } catch (e: Exception) {
      Timber.e(e, "Unable to decrypt message")
    }
    throw DecryptionException("Unable to decrypt message")
  }

  suspend fun decryptPatientCaseMessage(
          payload: Protos.Envelope.Payload,
          envelope: Protos.Envelope): ContentMessage {
    val cryptoMessage = CryptoMessage(
            payload.payload.toByteArray(),
            payload.nonce.toByteArray()
    )

    var content: ByteArray? = null
    try {
      // The payload's recipientKeyVersion picks which key version of the group is used. Failures
      // are collapsed into DecryptionException, just as in decryptMessage.
      content = patientCasesRepository.decryptPatientCaseMessage(
              cryptoMessage,
              envelope.groupId,
              payload.recipientKeyVersion
      )
      if (content != null) {
        return ContentMessage.parseFrom(content)
      }
    } catch (e: Exception) {
      Timber.e(e, "Unable to decrypt message")
    }
    throw DecryptionException("Unable to decrypt message")
  }
}
