/*
 * Builds outgoing protobuf Envelopes and inspects incoming ones. The create functions stamp the
 * sender ID, timestamp, message ID and, for client-based envelopes, the sender key version.
 * Optional IDs are written only when non-null. The Envelope extensions work out which chat an
 * envelope belongs to and which contacts it references. They also decide whether it should be
 * skipped for lacking a case ID and whether its payloads need decrypting.
 */
package com.lanvovo.android.protocol.data.model

import android.text.TextUtils
import com.lanvovo.android.Client
import com.lanvovo.android.repository.ContactRepository
import com.lanvovo.android.util.CollectionUtils
import com.lanvovo.android.util.LanvovoUtils
import com.lanvovo.protocol.EnvelopeKt
import com.lanvovo.protocol.Protos.Envelope
import com.lanvovo.protocol.Protos.Envelope.Payload
import com.lanvovo.protocol.Protos.EnvelopeOrBuilder
import com.lanvovo.protocol.envelope
import timber.log.Timber

/**
 * Create delete envelope
 */
fun createDeleteForAllEnvelope(
        targetId: Long,
        affectedMessages: List<Envelope.AffectedMessage>,
        senderId: Long,
        ts: Long,
        isGroup: Boolean
): Envelope {
    return envelope {
        this.type = Envelope.Type.DELETE_FOR_ALL
        this.senderId = senderId
        this.ts = ts
        // A fresh message ID is generated on every call, so two calls with the same arguments give
        // different envelopes.
        this.msgId = LanvovoUtils.generateMsgId()

        // A group target goes into groupId. A direct target becomes the recipient of the
        // envelope's single payload.
        if (isGroup) {
            this.groupId = targetId
        } else {
            this.payload += EnvelopeKt.payload { this.recipient = targetId }
        }
        topicId = 0

        if (!affectedMessages.isEmpty()) {
            this.affectedMessages += affectedMessages
        }
    }
}

fun createDeleteForMeEnvelope(
        targetId: Long,
        affectedMessages: List<Envelope.AffectedMessage>,
        senderId: Long,
        ts: Long
): Envelope {
    return envelope {
        this.type = Envelope.Type.DELETE_FOR_ME
        this.senderId = targetId
        this.ts = ts
        this.msgId = LanvovoUtils.generateMsgId()

        this.payload += EnvelopeKt.payload { this.recipient = senderId }

        if (!affectedMessages.isEmpty()) {
            this.affectedMessages += affectedMessages
        }
    }
}

/**
 * Creates an [Envelope] to be sent [on behalf of a client].
 */
fun createEnvelope(client: Client, type: Envelope.Type, msgId: Int, ts: Long, groupId: Long?, topicId: Int?, vararg payloads: Payload): Envelope {
    // Payloads are added in the order given. A null groupId or topicId leaves that field unset.
    return envelope {
        this.payload += payloads.toList()
        groupId?.let { this.groupId = it }
        topicId?.let { this.topicId = it }

        this.ts = ts
        this.type = type
        this.senderId = client.userId
        this.msgId = msgId
        this.senderKeyVersion = client.keyVersion
    }
}

suspend fun Envelope.ensureRelatedContactsLoaded(contactRepository: ContactRepository) {
    // The set removes duplicate IDs, for example a sender who is also a recipient. An ID of 0
    // counts as absent and is skipped.
    val toEnsure : MutableSet<Long> = HashSet<Long>()

    payloadList.forEach { p -> if(p.recipient != 0L) toEnsure.add(p.recipient)  }
    if(senderId != 0L) toEnsure.add(senderId)
    if(groupId != 0L) toEnsure.add(groupId)

    // All referenced contacts are requested in one repository call.
    contactRepository.ensureContactsLoaded(toEnsure.toTypedArray())
}

/**
 * Creates an [Envelope.Builder] for an envelope to be sent [on behalf of a client].
 */
fun createEnvelopeBuilder(
    client: Client,
    type: Envelope.Type,
    msgId: Int,
    ts: Long,
    groupId: Long?,
    topicId: Int?,
    payloadList: List<Payload>?,
    patientCaseId: String?
): Envelope.Builder {
    // Unlike createEnvelope, this returns the builder so callers can add more fields before
    // building. It also accepts a nullable payload list and a patientCaseId.
    val builder = Envelope.newBuilder()
    payloadList?.let { builder.addAllPayload(payloadList) }
    groupId?.let { builder.groupId = groupId }
    topicId?.let { builder.topicId = topicId }
    patientCaseId?.let { builder.patientCaseId = patientCaseId }

    builder.ts = ts
    builder.type = type
    builder.senderId = client.userId
    builder.msgId = msgId
    builder.senderKeyVersion = client.keyVersion

    return builder
}


/**
 * Returns envelope ChatContact's ID from the envelope
 */
fun Envelope.getEnvelopeChatContactId(currentUserId : Long) : Long {
    // A positive groupId wins. For example, groupId 42 returns 42 whoever sent it; 0 falls back to
    // the sender or recipient lookup.
    return when {
        groupId > 0 -> groupId
        else -> getEnvelopeSenderId(currentUserId)
    }
}


/**
 * Returns the sender ID from an [Envelope]. When the current user is the
 *   sender, the recipient of the first payload is returned instead.
 */
fun Envelope.getEnvelopeSenderId(currentUserId : Long): Long {
    // Example with currentUserId 7: senderId 9 returns 9. senderId 7 with a first payload
    // recipient of 12 returns 12. senderId 7 with no payloads, or a recipient of 0, throws
    // IllegalStateException.
    return when {
        senderId != currentUserId -> senderId
        else -> {
            val recipientId = if (!CollectionUtils.isEmpty(payloadList)) getPayload(0).recipient else null
            recipientId?.takeIf { it > 0 }
                    ?: throw IllegalStateException("Unknown recipient")
        }
    }
}

/**
 * @return true if the Envelope has no case ID and [skipEnvelopeWithoutCaseId] is set, false otherwise.
 */
fun Envelope.shouldSkipEnvelope(skipEnvelopeWithoutCaseId: Boolean): Boolean {
    // Example: an empty caseId with the flag true gives true. The same envelope with the flag
    // false gives false. A non-empty caseId always gives false.
    val skip = TextUtils.isEmpty(this.caseId) && skipEnvelopeWithoutCaseId

    // This is logged at warning level on every call, whether or not the envelope is skipped.
    Timber.w("shouldSkipEnvelope envelope: %b....envelope.caseId: %s, envelope.groupId : %d", skip, this.caseId, this.groupId)

    return skip
}
fun EnvelopeOrBuilder.requiresPayloadDecryption(): Boolean {
    // Deleted envelopes and SYSTEM or RICH_BUBBLE types are not decrypted. Because enum constants
    // are singletons, the identity checks behave like equality here.
    return !deleted && type !== Envelope.Type.SYSTEM && type !== Envelope.Type.RICH_BUBBLE
}
