/*
 * Inserts a pending video message at the given timestamp, optionally tied to a case, and returns
 * insertPendingMediaMessage's result.
 */
package com.lanvovo.android.chat.ui.viewmodel

import com.lanvovo.android.patientcases.model.PatientCaseMessagingInfo
import com.lanvovo.protocol.AttachmentsProto

fun ChatViewModel.videoPendingMessageId(
    timeStamp: Long,
    caseMessageInfo: PatientCaseMessagingInfo?
) = insertPendingMediaMessage(
    mediaType = AttachmentsProto.Attachment.Type.VIDEO,
    caseMessagingInfo = caseMessageInfo,
    ts = timeStamp
)
