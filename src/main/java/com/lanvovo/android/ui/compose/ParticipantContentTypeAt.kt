package com.lanvovo.android.ui.compose

import com.lanvovo.protocol.ContactsProto

// Maps an item index to the content type of the participant at that index
class ParticipantContentTypeAt(
    private val contentType: (ContactsProto.ContactList.Contact) -> Any?,
    private val items: List<ContactsProto.ContactList.Contact>
) : Function1<Int, Any?> {
    /**
     * Always yields null here, since ParticipantNoContentType gives no type for any participant.
     */
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
