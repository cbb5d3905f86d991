/*
 * Defines the notification model and its conversion from a protocol envelope notification. Derived
 * properties classify each NotificationInfo as case or chat and pick the key it groups under. From
 * that key they compute the notification id, which decides which posted notification a new one
 * replaces. toNotificationInfo fills the model from the envelope and from the client's contact
 * names. isSuppressed and useUniqueIds are small checks on protocol values used when filtering and
 * numbering notifications.
 */
package com.lanvovo.android.notifications.model

import com.lanvovo.android.Client
import com.lanvovo.android.protocol.data.model.getEnvelopeChatContactId
import com.lanvovo.android.protocol.data.model.getEnvelopeSenderId
import com.lanvovo.android.util.MainTab
import com.lanvovo.android.util.convertTo
import com.lanvovo.protocol.Protos
import kotlinx.serialization.Serializable

/**
 * A notification to show or keep pending: chat messages group by contact, case replies by case.
 */
@Serializable
data class NotificationInfo(
    val type: Type,
    val caseId: String? = null,
    val patientCaseId: String? = null,
    val msgId: Int = 0,
    val ts: Long = 0,
    val title: String? = null,
    val defaultTextWithContent: String? = null,
    val defaultText: String? = null,
    val contactId: Long? = null,
    val contactName: String? = null,
    val senderId: Long? = null,
    val senderName: String? = null,
    val receivedTs: Long = ts,
    val tileId: Long? = null,
    val wallGroupId: Long? = null,
    val link: String? = null,
    val analyticsContext: String? = null,
    val isFromCustomerService: Boolean = false,
    val tab: MainTab? = null,
    val envelopeType: Protos.Envelope.Type? = null,
    val topicId: Int? = null,
    val sectionId: Long? = null
) {
    enum class Type { TEXT, NEW_CONTACT, SERVER_SPECIFIED }

    val targetTab: MainTab? get() = tab

    /**
     * A case id takes precedence, so a notification carrying both a case id and a contact id
     * counts only as a case notification.
     */
    val isCaseNotification: Boolean get() = !caseId.isNullOrEmpty()

    val isChatNotification: Boolean get() = !isCaseNotification && contactId != null

    val groupingKey: String? get() = if (isCaseNotification) caseId else contactId?.toString()

    /** One id per conversation, or per notification for envelope types that need unique ids. */
    val notificationId: Int get() = if (useUniqueIds(envelopeType)) (ts xor msgId.toLong()).hashCode() else (groupingKey ?: type.name).hashCode()
}

fun useUniqueIds(type: Protos.Envelope.Type?): Boolean {
    return type == Protos.Envelope.Type.NOTIFICATION_ONLY ||
            type == Protos.Envelope.Type.SHOW_MODAL
}

fun Protos.Envelope.Notification.isSuppressed(): Boolean {
    return this.suppression == Protos.Envelope.Notification.SuppressionType.SUPPRESS
}

/**
 * Any notification type other than SERVER_SPECIFIED becomes TEXT. Sender and chat contact ids are
 * resolved relative to client.userId, and names come from the contact repository. receivedTs
 * equals the envelope ts, and isFromCustomerService is always true.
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
