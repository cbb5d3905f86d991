/*
 * Describes the patient case chat screen as one immutable value. Every field has a default, so an
 * instance built with no arguments is a non-loading screen with no case id, an empty title and
 * description, and no participants or attachments.
 */
package com.lanvovo.android.chat.ui.viewmodel.states

import com.lanvovo.android.util.Event
import com.lanvovo.protocol.AttachmentsProto.Attachment

/**
 * scrollComposeToBottom defaults to an Event holding Unit, while adjustComposeToUpScroll and
 * periodMuted stay null until they are set.
 */
data class PatientCaseChatDetailsState(
    val isLoading: Boolean = false,
    val patientCaseDetailsModeEnabled: Boolean = false,
    val editablePatientCase: Boolean = false,
    val isUserRemovedFromCase: Boolean = false,
    val allowRemoveParticipants: Boolean = false,
    val patientCaseId: String? = null,
    val title: String = "",
    val patientDetails: String? = null,
    val description: String = "",
    val participants: List<Any> = arrayListOf(),
    val attachmentUrls: List<String> = arrayListOf(),
    val attachments: List<Attachment> = arrayListOf(),
    val scrollComposeToBottom: Event<Unit> = Event(Unit),
    val adjustComposeToUpScroll: Event<Boolean>? = null,
    val bottomSheetVisibility: Boolean = false,
    val periodMuted: Long? = null,
    val allowMessageDeleteForAll: Boolean = false
)
