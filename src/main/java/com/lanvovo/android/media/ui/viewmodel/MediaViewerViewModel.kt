package com.lanvovo.android.media.ui.viewmodel

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.repository.ChatRepository
import com.lanvovo.android.repository.ContactRepository
import com.lanvovo.android.util.launchForLiveData
import com.lanvovo.android.util.openChat
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi

class MediaViewerViewModel @Inject constructor(private val state: SavedStateHandle, private val contactRepository: ContactRepository, private val chatRepository: ChatRepository) : ViewModel() {

    /**
     * Each loader runs in viewModelScope, so its work is cancelled when this ViewModel is cleared.
     */
    @ExperimentalCoroutinesApi
    fun loadContact(contactId: Long): LiveData<Any?> {

        // No dispatcher is passed here, unlike the message loaders, so launchForLiveData's default
        // applies.
        return viewModelScope.launchForLiveData {
            contactRepository.retrieveById(contactId)
        }
    }

    @ExperimentalCoroutinesApi
    fun loadMessage(contactId: Long, msgId: Int, ts: Long): LiveData<Message?> {

        return viewModelScope.launchForLiveData(Dispatchers.IO) {
            chatRepository.retrieveMessage(contactId, msgId, ts)
        }
    }

    fun openChat(activity: FragmentActivity, forwardContactId: Long, params: Bundle) {
        // Only the activity, target contact and bundle vary; the fourth argument is always null
        // and the fifth always true.
        activity.openChat(forwardContactId, params, null, true, contactRepository)
    }

    @ExperimentalCoroutinesApi
    fun dispatchDeleteMessage(contactId: Long, messages: List<Message>, deleteForAll: Boolean): LiveData<Boolean> {
        return viewModelScope.launchForLiveData(Dispatchers.IO) {
            chatRepository.dispatchDeleteMessages(contactId, messages, deleteForAll)
        }
    }
}
