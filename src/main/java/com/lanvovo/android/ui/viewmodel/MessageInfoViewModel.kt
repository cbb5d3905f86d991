/*
 * Loads one message and the group's other participants for the message info screen, and publishes
 * progress through a state flow. The contact id, timestamp and message id come lazily from the
 * saved state. loadData reads them on an IO coroutine, sets the state to Loading, and then sets it
 * to Success or Failure. Each call to loadData launches a new load.
 */
package com.lanvovo.android.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvovo.android.Client
import com.lanvovo.android.chat.data.repository.ConversationControl
import com.lanvovo.android.control.ContactControl
import com.lanvovo.android.util.CollectionUtils
import com.lanvovo.protocol.ContactsProto
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MessageInfoViewModel @Inject constructor(
    state: SavedStateHandle,
    private val contactControl: ContactControl,
    private val conversationControl: ConversationControl,
    private val client: Client,
): ViewModel() {

    private val _uiState: MutableStateFlow<MessageInfoState> = MutableStateFlow(MessageInfoState.Loading)
    val uiState = _uiState.asStateFlow()

    /**
     * A missing key makes the !! throw on first access; that access happens inside loadData's try
     * block, so the screen ends in Failure instead of crashing.
     */
    private val contactId: Long by lazy { state["contact_id"]!! }
    val ts: Long by lazy { state["ts"]!! }
    val msgId: Int by lazy { state["msg_id"]!! }

    fun loadData() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _uiState.update { MessageInfoState.Loading }
                val messageValue = conversationControl.retrieveMessage(
                    contactId,
                    msgId,
                    ts,
                )
                val list = mutableListOf<ContactsProto.ContactList.Contact>()
                val groupInfo = contactControl.retrieveGroupInfo(
                    contactId,
                    true
                )
                // A non-group contact or missing group info gives an empty list, so Success then
                // carries no contacts.
                val participants = groupInfo?.participants ?: emptyList<Number>()

                // Collect the group's participants, leaving out the current user
                if (!CollectionUtils.isEmpty(participants)) {
                    for (i in participants) {
                        val contact = contactControl.retrieveById(
                            i.toLong(),
                            false
                        )
                        // Unknown ids and the signed-in user are dropped; for example,
                        // participants 5, 7 and 9 with user 7 yield contacts 5 and 9 if both
                        // resolve.
                        if (contact != null && contact?.contactId != client.userId) {
                            list.add(contact)
                        }
                    }
                }

                // The message alone decides the outcome: a null message means Failure even if
                // contacts were found.
                if (messageValue != null) {
                    _uiState.update {
                        MessageInfoState.Success(
                            messageValue,
                            list
                        )
                    }
                } else {
                    _uiState.update { MessageInfoState.Failure }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                _uiState.update { MessageInfoState.Failure }
            }
        }
    }

}
