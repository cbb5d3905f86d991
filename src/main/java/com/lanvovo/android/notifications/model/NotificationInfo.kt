package com.lanvovo.android.notifications.model

import com.lanvovo.android.Client
import com.lanvovo.android.protocol.data.model.getEnvelopeChatContactId
import com.lanvovo.android.protocol.data.model.getEnvelopeSenderId
import com.lanvovo.android.util.convertTo
import com.lanvovo.protocol.Protos

/**
 * True only for NOTIFICATION_ONLY and SHOW_MODAL envelopes; a null type gives false.
 */
fun useUniqueIds(type: Protos.Envelope.Type?): Boolean {
    return type == Protos.Envelope.Type.NOTIFICATION_ONLY ||
            type == Protos.Envelope.Type.SHOW_MODAL
}

val Protos.Envelope.Notification.isSuppressed : Boolean
    get() {
    return this.suppression == Protos.Envelope.Notification.SuppressionType.SUPPRESS
}

/**
 * Every notification type other than SERVER_SPECIFIED becomes TEXT, and the result is always
 * marked as coming from customer service.
 */
fun Protos.Envelope.Notification.toNotificationInfo(envelope: Protos.Envelope, client: Client): NotificationInfo {
    val type = when (this.type) {
        Protos.Envelope.Notification.Type.SERVER_SPECIFIED -> {
            NotificationInfo.Type.SERVER_SPECIFIED
        }
        else -> {
            NotificationInfo.Type.TEXT
        }
    }
    val senderId = envelope.getEnvelopeSenderId(client.userId)
    val envelopeContactId = envelope.getEnvelopeChatContactId(client.userId)
    val contactRepository = client.contactRepository
    // envelope.ts is passed twice: once as the message timestamp and once in the later timestamp
    // slot, so both hold the same value.
    return NotificationInfo(
            type,
            envelope.caseId,
            envelope.patientCaseId,
            envelope.msgId,
            envelope.ts,
            defaultTitle,
            defaultTextWithContent,
            defaultText,
            envelopeContactId,
            contactRepository.getContactDisplayName(envelopeContactId),
            senderId,
            contactRepository.getContactDisplayName(senderId),
            envelope.ts,
            tileId = envelope.tileId,
            wallGroupId = envelope.wallGroupId,
            link = link,
            analyticsContext = analyticsContext,
            isFromCustomerService = true,
            tab = envelope.tab.convertTo(),
            envelopeType = envelope.type
    )
}
