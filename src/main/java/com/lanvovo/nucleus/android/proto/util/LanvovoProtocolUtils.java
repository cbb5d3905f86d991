/*
 * Builds outgoing ContentMessage values and reads incoming Envelope values. The builders create a
 * message with an optional title and exactly one part, holding either text or an attachment group.
 * The envelope readers work out which chat an envelope belongs to, who the other party is, whether
 * its group is a patient treatment group, and whether it should be skipped or decrypted.
 */
package com.lanvovo.nucleus.android.proto.util;

import android.text.TextUtils;

import com.lanvovo.nucleus.android.control.ContactControl;
import com.lanvovo.nucleus.android.media.MediaType;
import com.lanvovo.protocol.nano.AttachmentsProto.Attachment;
import com.lanvovo.protocol.nano.Protos.ContentMessage;
import com.lanvovo.protocol.nano.Protos.Envelope;
import com.lanvovo.tompoes.util.ArrayUtils;

import timber.log.Timber;

/**
 * Utils for the Lanvovo Proto.
 *
 */
public class LanvovoProtocolUtils {

    private LanvovoProtocolUtils() {
    }

    public static ContentMessage createTextContentMessage(String content) {
        // The single-argument form leaves the title null.
        return createTextContentMessage(null, content);
    }

    public static ContentMessage createTextContentMessage(String title, String content) {
        ContentMessage contentMessage = newContentMessage(title);

        ContentMessage.Part part = new ContentMessage.Part();
        part.text = content;

        // Always exactly one part, carrying only text.
        contentMessage.parts = new ContentMessage.Part[]{part};

        return contentMessage;
    }

    public static ContentMessage newContentMessage(String title) {
        ContentMessage contentMessage = new ContentMessage();

        contentMessage.title = title;

        return contentMessage;
    }

    public static ContentMessage createAttachmentsContentMessage(Attachment[] attachments) {
        return createAttachmentsContentMessage(null, attachments);
    }

    public static ContentMessage createAttachmentsContentMessage(String title, Attachment[] attachments) {
        ContentMessage contentMessage = newContentMessage(title);

        ContentMessage.Part part = new ContentMessage.Part();
        // The attachment array is stored as given, inside a group on that single part.
        ContentMessage.Part.AttachmentGroup attachmentsHelper = new ContentMessage.Part.AttachmentGroup();

        attachmentsHelper.attachments = attachments;

        part.attachment = attachmentsHelper;

        contentMessage.parts = new ContentMessage.Part[]{part};

        return contentMessage;
    }

    public static Attachment createAttachmentSample(MediaType mediaType) {
        Attachment sample = new Attachment();
        // Type and default MIME type are both derived from the same media type, giving an
        // attachment with only those two fields set.
        sample.type = AttachmentUtils.toAttachmentType(mediaType);
        String defaultMimeType = AttachmentUtils.getDefaultMimeType(mediaType);
        sample.mimeType = defaultMimeType;

        return sample;
    }

    public static long getEnvelopeChatContactId(long ownId, Envelope envelope) {
        // A positive group id makes the group the chat; otherwise the chat is the other party in a
        // one-to-one exchange.
        if (envelope.groupId > 0) {
            return envelope.groupId;
        } else {
            return getEnvelopeSenderId(ownId, envelope);
        }
    }

    public static long getEnvelopeSenderId(long ownId, Envelope envelope) {

        long senderId;

        if (envelope.senderId != ownId) {
            senderId = envelope.senderId;
        } else {
            // For one's own message the other party is the first payload's recipient. For example,
            // ownId 10, senderId 10 and recipient 42 give 42, while senderId 7 would give 7
            // directly.
            Long recipientId = !ArrayUtils.isEmpty(envelope.payload) ? envelope.payload[0].recipient : null;

            // An empty payload or a non-positive recipient cannot name a chat, so an exception is
            // thrown instead of returning a guess.
            if (!(recipientId != null && recipientId > 0)) {
                throw new IllegalStateException("Unknown recipient");
            }

            senderId = recipientId;
        }

        return senderId;
    }

    public static Long getEnvelopeTreatmentGroupId(ContactControl contactControl, Envelope envelope) {
        // Null when there is no group or the group is not a patient contact; the group is
        // retrieved with the false flag.
        Long treatmentGroupId = envelope.groupId > 0 && ContactUtils.isPatientContact(contactControl.retrieveById(envelope.groupId, false)) ? envelope.groupId : null;
        return treatmentGroupId;
    }

    public static boolean shouldSkipEnvelope(ContactControl contactControl, Envelope envelope) {
        boolean shouldSkipEnvelope = false;
        String caseId = envelope.caseId;
        long groupId = envelope.groupId;
        // Skipped only when the case id is null or empty and the group id is a wall contact.
        if (TextUtils.isEmpty(caseId) && contactControl.isWallContact(groupId)) {
            shouldSkipEnvelope = true;
        }
        // Logged at warn level for every envelope, skipped or not.
        Timber.w("shouldSkipEnvelope envelope: %b....envelope.caseId: %s, envelope.groupId : %d", shouldSkipEnvelope, caseId, groupId);
        return shouldSkipEnvelope;
    }

    /**
     * If the envelope is a MESSAGE it should have an encrypted payload.
     */
    public static boolean requiresPayloadDecryption(Envelope envelope) {
        // Deleted envelopes and those of type 99 need no decryption; any other type does.
        boolean chatMessageEnvelope = !envelope.deleted && envelope.type != 99;

        return chatMessageEnvelope;
    }

    public static boolean isTopicHeader(int messageType) {
        // Only message types 1 and 2 count as topic headers.
        return messageType == 1 || messageType == 2;
    }
}
