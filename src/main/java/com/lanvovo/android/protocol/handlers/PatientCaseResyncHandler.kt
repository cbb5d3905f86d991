/*
 * Refreshes a patient case's local data when a PATIENT_CASE_RESYNC envelope arrives, bracketing
 * the work with STARTED and FINISHED events keyed by the patient case id. Any other envelope type
 * returns early and posts no event. The case must map to a local contact. When it does, the case
 * header is fetched, the chat envelope is applied for that contact, and then the history sync
 * runs, in that order.
 */
package com.lanvovo.android.protocol.handlers

import android.content.Context
import com.lanvovo.android.chat.data.repository.ConversationControl
import com.lanvovo.android.control.ContactControl
import com.lanvovo.android.event.PatientCaseResyncEvent
import com.lanvovo.android.patientcases.repo.PatientCasesRepository
import com.lanvovo.android.patientcases.usecases.SyncPatientCaseHistoryUseCase
import com.lanvovo.android.util.EventBus
import com.lanvovo.protocol.Protos
import javax.inject.Inject
import timber.log.Timber

class PatientCaseResyncHandler @Inject constructor(
        context: Context,
        val patientCasesRepository: PatientCasesRepository,
        val resyncUseCase: SyncPatientCaseHistoryUseCase,
        val contactControl: ContactControl,
        val conversationControl: ConversationControl,
        val eventBus : EventBus
) : BaseEnvelopeHandler(context) {

    override suspend fun handle(envelope: Protos.Envelope, extra: Int?) {
        Timber.d("handle() called")

        if(envelope.type != Protos.Envelope.Type.PATIENT_CASE_RESYNC) {
            return
        } else {
            eventBus.post(PatientCaseResyncEvent(PatientCaseResyncEvent.Type.STARTED, envelope.patientCaseId))
        }

        Timber.d("PATIENT_CASE_RESYNC... pc id: ${envelope.patientCaseId}, case id: ${envelope.caseId}, payload count: ${envelope.payloadList.size}")

        val contact = contactControl.queryLocalByPatientCaseId(envelope.patientCaseId)
        // With no local contact nothing is synced, yet FINISHED is still posted after STARTED.
        contact?.let {contact ->
            patientCasesRepository.retrieveCaseHeader(envelope.patientCaseId, true)
            conversationControl.onResyncPatientCaseChatEnvelope(envelope, contact.contactId)
            // The current time and the contact id are the only inputs given to the history sync.
            resyncUseCase.invoke(System.currentTimeMillis(), contact.contactId)
        }

        eventBus.post(PatientCaseResyncEvent(PatientCaseResyncEvent.Type.FINISHED, envelope.patientCaseId))
    }
}
