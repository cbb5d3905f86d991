/*
 * Routes each incoming Envelope to a type-specific handler obtained from a Hilt early entry point,
 * retries failed handling, and then publishes the envelope on a shared flow. processEnvelopes
 * feeds envelopes one at a time, in list order, into handleEnvelope. That method checks the skip
 * rule, loads related contacts, dispatches through getEnvelopeHandler and, when asked, records the
 * envelope's msgId and ts in SharedPreferences as the last acknowledged one.
 */
package com.lanvovo.android.client.repository

import com.lanvovo.android.protocol.data.model.shouldSkipEnvelope
import android.content.Context
import android.content.SharedPreferences
import com.lanvovo.android.UnhandledEnvelopeException
import com.lanvovo.android.injection.entrypoints.EnvelopeRepositoryEntryPoint
import com.lanvovo.android.persistence.db.dao.OrphanedCaseMessageException
import com.lanvovo.android.protocol.data.model.ensureRelatedContactsLoaded
import com.lanvovo.android.protocol.handlers.EnvelopeHandler
import com.lanvovo.android.util.logInitialized
import com.lanvovo.protocol.Protos.Envelope
import dagger.hilt.android.EarlyEntryPoints
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import timber.log.Timber

/**
 * The Envelope repository is responsible for receiving any Envelopes and redirecting them to their respective handlers.
 *
 * @property context used to create the EntryPoint with HiltAndroidApp.
 * @property sharedPreferences are required to save the acked envelope for this Repository.
 */
open class EnvelopeRepository @Inject constructor(
        private val context: Context,
        private val sharedPreferences: SharedPreferences
) {

    /**
     * Early entry point that supplies the dependencies of this Repository and the EnvelopeHandlers.
     */
    private val hiltEntryPoint: EnvelopeRepositoryEntryPoint =
            EarlyEntryPoints.get(context, EnvelopeRepositoryEntryPoint::class.java)

    /**
     * Has no replay or buffer, so emit suspends until every current collector takes the envelope,
     * and an envelope emitted while nobody collects is dropped.
     */
    private val _envelopeSharedFlow = MutableSharedFlow<Envelope>()
    val envelopeFlow = _envelopeSharedFlow

    init {
        logInitialized(javaClass)
    }

    /**
     * Envelopes are handled sequentially; with updateAck the stored ack ends at the last envelope
     * processed.
     */
    suspend fun processEnvelopes(list: List<Envelope>, updateAck: Boolean) {
        Timber.d("processEnvelopes() ::: New entries: ${list.size}, updateAck: $updateAck")
        list.forEach { handleEnvelope(it, updateAck) }
    }

    suspend fun handleEnvelope(envelope: Envelope, updateAck: Boolean, retryCount: Int = 0) {
        try {
            // A skipped envelope is neither handled nor emitted, but the finally block still saves
            // its ack.
            if (shouldSkipEnvelope(envelope)) {
                Timber.i("SKIPPING WALL envelope....%s", envelope)

                return
            }

            // Folds the outcome into a value: null on success, including when no handler exists
            // for the type, or else the caught exception.
            val contentOrException = try {
                envelope.ensureRelatedContactsLoaded(hiltEntryPoint.contactRepository())
                getEnvelopeHandler(envelope.type)?.handle(envelope)
                null
            } catch (e: Exception) {
                e
            }

            if(contentOrException != null) {
                // Orphaned case messages fall through without a retry and are still emitted.
                if (contentOrException is OrphanedCaseMessageException) {
                    //orphaned case messages are not retried
                }
                //for any other exceptions, retry until the max retries are reached
                else if (retryCount >= 2)
                    // retryCount starts at 0 and only counts 0 and 1 lead to another attempt, so
                    // an envelope is tried at most three times, e.g. attempts with counts 0, 1 and
                    // 2, then this log.
                    Timber.e(UnhandledEnvelopeException("Unable to handle envelope.type ${envelope.type}", contentOrException), "error processing envelope...exceeded retries")
                else {
                    Timber.e(contentOrException, "error processing envelope...retryCount: $retryCount")
                    // Waits 500 ms and makes sure the client is ready before the recursive retry;
                    // the retry runs its own finally, so the ack is saved once per attempt.
                    delay(500)
                    hiltEntryPoint.client().ensureClientReady()
                    return handleEnvelope(envelope, updateAck, retryCount + 1)
                }
            }
            //Now, emit an event that this envelope has been handled. This way other modules can listen and do something
            envelopeFlow.emit(envelope)
        } finally {
            //the ack is saved whether or not handling succeeded
            if (updateAck) {
                saveLastAckedEnvelope(envelope)
            }
            Timber.d("Received ${envelope.type} >>> msgId: ${envelope.msgId}, ts: ${envelope.ts}")
        }

    }

    /**
     * Method to filter messages that come from envelopes.
     */
    fun shouldSkipEnvelope(
        envelope: Envelope
    ) = envelope.shouldSkipEnvelope(hiltEntryPoint.contactRepository().isWallContact(envelope.groupId))

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background;
     * values are overwritten without comparing them to earlier ones.
     */
    fun saveLastAckedEnvelope(envelope: Envelope) {
        sharedPreferences.edit()
                .putInt("PREF_LAST_ACKED_MSG_ID", envelope.msgId)
                .putLong("PREF_LAST_ACKED_TS", envelope.ts)
                .apply()
    }

    /**
     * Several types share one handler; types not listed return null, which handleEnvelope treats
     * as handled. postConstruct is called on the handler each time it is looked up.
     */
    open fun getEnvelopeHandler(type: Envelope.Type): EnvelopeHandler? =
            hiltEntryPoint.run {
                when (type) {
                    Envelope.Type.SYSTEM,
                    Envelope.Type.CONTENT,
                    Envelope.Type.NEW_TOPIC,
                    Envelope.Type.RICH_BUBBLE -> contentEnvelopeHandler()
                    Envelope.Type.READ -> readEnvelopeHandler()
                    Envelope.Type.TYPING -> typingEnvelopeHandler()
                    Envelope.Type.CONTACTS_UPDATED,
                    Envelope.Type.CONTACT_LAST_SEEN,
                    Envelope.Type.CONTACT_DELETED,
                    Envelope.Type.QRCODE_SCANNED -> contactEnvelopeHandler()
                    Envelope.Type.DELETE_FOR_ME,
                    Envelope.Type.DELETE_FOR_ALL -> deleteMessagesEnvelopeHandler()
                    Envelope.Type.CLOUD_NEW_ENTRY -> cloudEnvelopeHandler()
                    Envelope.Type.SETTINGS_UPDATED -> settingsEnvelopeHandler()
                    Envelope.Type.CALL_INFO -> callInfoEnvelopeHandler()
                    Envelope.Type.REACTION_ADDED,
                    Envelope.Type.REACTION_REMOVED -> reactionEnvelopeHandler()
                    Envelope.Type.PATIENT_CASE_RESYNC -> patientCaseResyncEnvelopeHandler()
                    else -> {
                        Timber.d("No handler for envelope type: $type")
                        null
                    }
                }
            }?.apply { postConstruct() }

}
