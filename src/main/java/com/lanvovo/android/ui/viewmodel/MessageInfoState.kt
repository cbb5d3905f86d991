/*
 * Models the message info screen's three states: loading, failure, or a loaded message with its
 * contact list.
 */
package com.lanvovo.android.ui.viewmodel

import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.protocol.ContactsProto

sealed class MessageInfoState {
    data object Loading : MessageInfoState()
    data object Failure : MessageInfoState()
    data class Success(val message: Message, val contacts: List<ContactsProto.ContactList.Contact>) : MessageInfoState()
}
