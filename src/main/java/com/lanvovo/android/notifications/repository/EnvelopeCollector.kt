/*
 * Receives protocol envelopes as a flow collector and routes each one by type to repository
 * actions, run with the repository as receiver. Case, modal, system and patient-case envelopes go
 * to dedicated repository handlers. Content, topic and rich-bubble envelopes from other users
 * start either a new-notification check or, when suppressed, a refresh of existing notifications.
 * A read receipt that the current user sent for a case removes that case's entries from four
 * pending storages and resyncs each storage that changed. Types not listed are ignored.
 */
package com.lanvovo.android.notifications.repository

import com.lanvovo.android.notifications.model.NotificationInfo
import com.lanvovo.android.notifications.model.NotificationUpdateInfo
import com.lanvovo.android.protocol.data.model.getEnvelopeChatContactId
import com.lanvovo.protocol.Protos
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class EnvelopeCollector(
    private val repository: NotificationsRepository
) : FlowCollector<Protos.Envelope> {

    override suspend fun emit(envelope: Protos.Envelope) {
        with(repository) {
            // The client is fetched for each envelope and supplies the current user id that
            // separates the user's own envelopes from those of others.
            val piplClient = hiltEntryPoint.client()
            when (envelope.type) {
                Protos.Envelope.Type.NEW_CASE,
                Protos.Envelope.Type.CASE_REPLY -> {
                    handleCaseEnvelope(envelope)
                }

                Protos.Envelope.Type.SHOW_MODAL -> {
                    Timber.d("SHOW_MODAL envelope: ${envelope.notification}")
                    handleShowModalEnvelope(envelope)
                }

                Protos.Envelope.Type.CONTENT,
                Protos.Envelope.Type.NEW_TOPIC,
                Protos.Envelope.Type.RICH_BUBBLE -> {
                    val messageChatContactId = envelope.getEnvelopeChatContactId(piplClient.userId)
                    val currentChatContactId = piplClient.conversationControl.currentChatContactId
                    // Envelopes the current user sent cause no notification work at all.
                    if (piplClient.userId != envelope.senderId) {
                        Timber.d("Message senderId: ${envelope.senderId}, chatContactId: $messageChatContactId, currentChatContactId: $currentChatContactId")
                        // Exactly one of the two checks runs, so a suppressed envelope refreshes
                        // existing notifications but never posts a new one.
                        if (!shouldSuppress(envelope)) {
                            performNewNotificationsCheck()
                        } else {
                            performUpdateExistingNotificationsCheck()
                        }
                    }
                }

                Protos.Envelope.Type.DELETE_FOR_ALL -> {
                    Timber.d("DELETE_FOR_ALL envelope")
                    performUpdateExistingNotificationsCheck()
                }

                Protos.Envelope.Type.READ -> {
                    Timber.d("READ envelope")
                    val caseId = envelope.caseId
                    // A read receipt with a null, empty or whitespace-only caseId falls back to a
                    // general refresh of existing notifications.
                    if (caseId.isNullOrBlank()) {
                        performUpdateExistingNotificationsCheck()
                    } else {
                        Timber.d("Case $caseId was READ...")
                        // Only reads sent by the current user clear case notifications, and reads
                        // by anyone else change nothing.
                        if (envelope.senderId == piplClient.userId) {
                            Timber.d("...removing notifications")
                            val storageList = listOf(
                                pendingCaseNotificationsStorage,
                                pendingNetworkNotificationsStorage,
                                pendingFeedNotificationsStorage,
                                pendingSystemNotificationsStorage
                            )
                            // Each storage is filtered and saved on its own, so one read receipt
                            // can trigger up to four syncs.
                            storageList.forEach { storage ->
                                val storageNotificationCopy = storage.getPendingNotifications()
                                val newStorageList = storageNotificationCopy.filter { item -> item.caseId != caseId }
                                // The save and sync happen only when entries were removed. For
                                // example, 5 pending items with 2 for this case leave 3 and one
                                // sync, while 0 matches skip the write entirely.
                                if (storageNotificationCopy.size != newStorageList.size) {
                                    val result = storage.savePendingNotifications(
                                        newPendingList = newStorageList
                                    )
                                    // Every storage reports its change under the
                                    // case-replies-added type, whatever kind of notification it
                                    // held.
                                    syncNotifications(NotificationUpdateInfo.Type.CASE_REPLIES_ADDED, result)
                                }
                            }
                        }
                    }
                }

                Protos.Envelope.Type.SYSTEM -> {
                    handleSystemEnvelope(envelope)
                }

                Protos.Envelope.Type.PATIENT_CASE_UPDATED -> {
                    handlePcUpdatedEnvelope(envelope)
                }

                else -> {
                    // do nothing
                }
            }
        }
    }
}
