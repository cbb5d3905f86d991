/*
 * Converts protobuf nano messages into app models, and in a few cases the other way. Most of these
 * are field-by-field copies. Attachment handling is the exception: getAttachmentUri serializes a
 * whole Attachment into an internal URI string. toAttachmentDetails builds its thumbnail URIs
 * through that path.
 */
package com.lanvovo.android.protocol.util

import android.util.Base64

import com.google.protobuf.nano.MessageNano
import com.lanvovo.android.cases.models.BookmarkCase
import com.lanvovo.android.cases.models.FilterItem
import com.lanvovo.android.cases.models.SectionDetails
import com.lanvovo.android.cases.models.TileDetails
import com.lanvovo.android.cases.models.TopicDetails
import com.lanvovo.android.model.AttachmentDetails
import com.lanvovo.nucleus.android.media.MediaMetadata
import com.lanvovo.nucleus.android.media.util.MetadataUtils
import com.lanvovo.android.model.media.AttachmentFile
import com.lanvovo.android.model.MessagePartStatus
import com.lanvovo.nucleus.android.proto.util.AttachmentUtils
import com.lanvovo.protocol.nano.AttachmentsProto
import com.lanvovo.protocol.nano.CasesProto
import com.lanvovo.protocol.nano.ContactsProto
import com.lanvovo.protocol.nano.SpacesProto

/* SPACES */

fun SpacesProto.TileInfo.toTileDetails() = TileDetails(
    id = tileId,
    title = tileTitle,
    type = type,
    associationId = associationId,
    topicDetails = topic.map { it.toTopicDetails() }.toTypedArray()
)

fun CasesProto.TopicInformation.toTopicDetails() = TopicDetails(
    topicId = topicId,
    name = name,
    bannerText = bannerText,
    dermatologyFlow = dermatologyFlow
)

/**
 * Maps filterId to topicId and active to selected. The other TopicDetails fields are left to their
 * defaults.
 */
fun FilterItem.toTopicDetails() = TopicDetails(
    topicId = filterId,
    name = name,
    selected = active
)

/**
 * Sub-filters are passed in by the caller rather than read from the proto, and are null when none
 * are given.
 */
fun SpacesProto.CaseListFilter.toFilterItem(items: List<FilterItem>? = null) = FilterItem(
    filterId = filterId,
    name = name,
    active = active,
    filterType = filterType,
    filterGroup = filterGroup,
    subFilters = items
)

fun SpacesProto.SpacesResponse.SpacesSection.toSectionDetails() = SectionDetails(
    sectionId = sectionId,
    showTermsDialog = showTermsDialog,
    termsDialogHtml = termsDialogHtml,
    termsDialogAccept = termsDialogAccept
)

/**
 * [ContactsProto]
 */

fun ContactsProto.ContactList.Contact.toContactInformation(): ContactsProto.ContactInformation {
    // Builds a new ContactInformation that copies five fields from the contact. Any other fields
    // keep their proto defaults.
    val contactSender = ContactsProto.ContactInformation()
    contactSender.name = name
    contactSender.avatarUrl = avatarUrl
    contactSender.identifierLine = identifierLine
    contactSender.verificationStatus = verificationStatus
    contactSender.contactId = contactId
    return contactSender
}

/**
 * [AttachmentsProto]
 */

fun Array<AttachmentsProto.Attachment>.toAttachmentDetails(label: String, messageId: Long) = map {
    // Every attachment gets a THUMBNAIL-sized URI, and all of them share the same label and
    // messageId.
    AttachmentDetails(
        it.getAttachmentUri(AttachmentFile.Size.THUMBNAIL),
        it.type,
        it.mimeType,
        it.name,
        it.sizeInKb,
        label,
        messageId
    )
}.toTypedArray()

/**
 * The symmetric key comes from the caller, not the upload response. Mime type, name, size and type
 * are taken from the local metadata.
 */
fun AttachmentsProto.AttachmentUpload.Response.toAttachment(mediaMetadata: MediaMetadata, symmetricKey: ByteArray): AttachmentsProto.Attachment {
    return AttachmentsProto.Attachment().also {
        it.attachmentUrls = attachmentUrls
        it.mimeType = mediaMetadata.mimeType
        it.name = mediaMetadata.name
        it.sizeInKb = mediaMetadata.sizeInKbRaw
        it.symmetricKey = symmetricKey
        it.type = mediaMetadata.mediaType.toAttachmentType()
    }
}

fun AttachmentsProto.AttachmentUpload.Response.toAttachmentFile(mediaMetadata: com.lanvovo.android.model.media.MediaMetadata, symmetricKey: ByteArray): AttachmentFile {
    // The file starts with status NORMAL. Its URL array is turned into a list, and the last
    // argument is null.
    return AttachmentFile(attachmentId, mediaMetadata, MessagePartStatus.NORMAL, symmetricKey, attachmentUrls.asList(), null)
}

fun AttachmentsProto.Attachment.getAttachmentUri(size: AttachmentFile.Size, forceDownload: Boolean = false): String {
    // The path is the size ordinal, then the ATTACHMENT ordinal, then the whole serialized message
    // in Base64. For a size with ordinal 2 and ATTACHMENT ordinal 0, the path begins with /2/0/.
    // NO_WRAP keeps the encoded message on one line, with no newline characters.
    return ("internal://lanvovo.com/${size.ordinal}/${AttachmentUtils.UriType.ATTACHMENT.ordinal}/" +
            Base64.encodeToString(MessageNano.toByteArray(this), Base64.NO_WRAP)).let {
        // With forceDownload set, the built URI is passed through MetadataUtils.forceDownloadUri.
        // Otherwise it is returned as is.
        return@let if (forceDownload)
            MetadataUtils.forceDownloadUri(it)
        else
            it
    }
}

/**
 * [ContactsProto.ContactList.Contact]
 */

fun ContactsProto.ContactList.Contact.isGroupContact(): Boolean = isContactFromType(1)

/**
 * Compares the raw integer type field, so isGroupContact only holds when type equals 1.
 */
fun ContactsProto.ContactList.Contact.isContactFromType(contactType: Int) = type == contactType

/**
 * The arguments are positional in the order tileId, activeFilters, caseId.
 */
fun CasesProto.BookmarkCaseResponse.toBookmarkCase(): BookmarkCase {
    return BookmarkCase(tileId, activeFilters, caseId)
}
