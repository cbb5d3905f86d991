package com.lanvovo.android.ui.compose

import com.lanvovo.protocol.ContactsProto

// Maps an item index to the key of the participant at that index
class ParticipantKeyAt(
    private val key: (ContactsProto.ContactList.Contact) -> Any,
    private val items: List<ContactsProto.ContactList.Contact>
) : Function1<Int, Any> {
    /**
     * Throws if the index is outside the list; keys must be unique across items.
     */
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
