/*
 * Pages backwards through one contact's patient case history, replays each fetched envelope
 * through the handler for its type, and copies its reactions into the chat store. After that it
 * resyncs the conversation's last message and marks the conversation as synced. invoke runs this
 * work on one dedicated thread and skips a contact whose sync is already running.
 * getPatientCaseHistory turns any failed request into null, which ends paging.
 */
package com.lanvovo.android.patientcases.usecases

import androidx.collection.MutableLongSet

import com.lanvovo.android.Client
import com.lanvovo.android.chat.data.repository.ConversationControl
import com.lanvovo.android.client.repository.EnvelopeRepository
import com.lanvovo.android.patientcases.repo.PatientCasesRepository
import com.lanvovo.android.persistence.db.dao.ConversationDao
import com.lanvovo.android.repository.ChatRepository
import com.lanvovo.protocol.HistoryProtos
import com.lanvovo.protocol.Protos

import javax.inject.Inject

import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.withContext

import timber.log.Timber

class SyncPatientCaseHistoryUseCase @Inject constructor(
    private val patientCasesRepository: PatientCasesRepository,
    private val envelopeRepo: EnvelopeRepository,
    private val conversationControl: ConversationControl,
    private val conversationDao: ConversationDao,
    private val chatRepository: ChatRepository,
    private val client: Client,
) {
    private val singleThreadContext = newSingleThreadContext("syncPatientCaseHistoryUseCaseContext")
    /**
     * Holds the ids of contacts with a sync in progress; it is only written inside
     * singleThreadContext.
     */
    private val outstandingTasks = MutableLongSet()

    /**
     * A call for a contact already in the set returns Unit at once, and the finally block removes
     * the id even when the sync throws.
     */
    suspend operator fun invoke(earliestMsgTs: Long, contactId: Long)
        = if (contactId in outstandingTasks) Unit
          else withContext(singleThreadContext) {
              outstandingTasks += contactId
              try {
                  beginPatientSyncTask(earliestMsgTs, contactId)
              } finally {
                  outstandingTasks -= contactId
              }
          }

    suspend fun beginPatientSyncTask(earliestMsgTs: Long, contactId: Long) {
        var lastPage = false
        var nextProcessingMessageTs = earliestMsgTs
        // -1 means there is no earlier page left to fetch
        while (!lastPage && nextProcessingMessageTs != -1L) {
            val historyMessages = getPatientCaseHistory(nextProcessingMessageTs, contactId)
            val currentBatchMessages = historyMessages?.messagesList ?: listOf()
            currentBatchMessages.filterNotNull().forEach { historyMessage ->
                Timber.d("messageList envelope: ${historyMessage.envelope}")
                // DELETE_FOR_ALL envelopes are handled with 5 and all other types with 3.
                val immutableAudit = historyMessage.envelope.type == Protos.Envelope.Type.DELETE_FOR_ALL
                envelopeRepo.getEnvelopeHandler(historyMessage.envelope.type)
                    ?.handle(historyMessage.envelope,
                             if (immutableAudit) 5 else 3)
                chatRepository.addReactionsFromHistoryMessage(historyMessage)
            }
            // The next request starts at this batch's earliest timestamp. An empty batch gives -1.
            // If the earliest timestamp equals the one requested (asked 1000, earliest 1000), it
            // also gives -1, so the same page is not fetched forever.
            val earliestMessage = currentBatchMessages.minByOrNull { it.envelope.ts }
            val ts = earliestMessage?.envelope?.ts ?: -1L
            nextProcessingMessageTs = if (ts == nextProcessingMessageTs) -1
                                      else ts
            // A null response, including one caused by an error, counts as the last page.
            lastPage = historyMessages?.lastPage ?: true
        }
        // Runs after paging stops, however it stopped.
        conversationDao.resyncLastConversationMessage(client.writableDatabase, contactId)
        conversationControl.markConversationAsSynced(contactId)
    }

    suspend fun getPatientCaseHistory(ts: Long, receiver: Long): HistoryProtos.HistoryMessages? {
        return try {
            patientCasesRepository.getPatientCaseHistory(receiver, ts).body()
        } catch (e: Exception) { Timber.d(e, "Error syncing patient case history"); null }
    }
}
