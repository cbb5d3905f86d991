/*
 * Holds the data for a case built around a contact, optionally taken from an existing chat
 * message; the secondary constructors copy that message's id, timestamp, topic, text, title,
 * sender and attachments.
 */
package com.lanvovo.android.chat.data.model

import com.lanvovo.android.model.media.AttachmentFile
import com.lanvovo.protocol.ContactsProto

data class CaseInfo(
    val msgId: Int = 0,
    val createDateTime: Long = 0,
    val topicId: Int? = null,
    val contact: ContactsProto.ContactList.Contact? = null,
    val originalMessage: Message? = null,
    val description: String? = null,
    val title: String? = null,
    val authorContactId: Long = 0,
    val attachmentFiles: List<AttachmentFile>? = null,
) {
    constructor(contact: ContactsProto.ContactList.Contact) : this(null, contact)
    /**
     * With a null message every copied field falls back to zero or null, but topicId becomes 0
     * rather than the primary default of null.
     */
    constructor(originalMessage: Message?, contact: ContactsProto.ContactList.Contact) : this(
        msgId = originalMessage?.msgId ?: 0,
        createDateTime = originalMessage?.createdTs ?: 0,
        topicId = originalMessage?.topicId ?: 0,
        contact = contact,
        originalMessage = originalMessage,
        description = originalMessage?.text,
        title = originalMessage?.title,
        authorContactId = originalMessage?.senderId ?: 0,
        attachmentFiles = originalMessage?.attachmentFiles
    )
}
