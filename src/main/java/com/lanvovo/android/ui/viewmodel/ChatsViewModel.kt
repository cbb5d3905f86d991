/*
 * Drives the chat list. A counter flow is bumped after every action, and each bump reloads the
 * latest conversations on the IO dispatcher into one result holding the rows, the invite placement
 * and the unread badge. Actions that change a chat run in viewModelScope and refresh afterwards.
 * Contact actions and deletion return their own LiveData and do not refresh the list. The contact
 * chosen for the context menu is kept in SavedStateHandle.
 */
package com.lanvovo.android.ui.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.lanvovo.android.Client
import com.lanvovo.android.chat.data.model.Conversation
import com.lanvovo.android.chat.data.repository.ConversationControl
import com.lanvovo.android.control.ContactControl
import com.lanvovo.android.model.ItemData
import com.lanvovo.android.model.MuteOption
import com.lanvovo.android.patientcases.repo.PatientCasesRepository
import com.lanvovo.android.promotion.data.repository.PromotionRepository
import com.lanvovo.android.repository.ChatRepository
import com.lanvovo.android.repository.ContactRepository
import com.lanvovo.android.settings.repository.PersistentSettingsRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

/** The chat list: the latest conversations, their unread total and the per-chat actions of the list's menu. */
class ChatsViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val client: Client,
    private val sharedPreferences: SharedPreferences,
    private val conversationControl: ConversationControl,
    private val contactControl: ContactControl,
    private val persistentSettingsRepository: PersistentSettingsRepository,
    private val contactRepository: ContactRepository,
    private val chatRepository: ChatRepository,
    private val promotionRepository: PromotionRepository,
    private val patientCasesRepository: PatientCasesRepository
) : ViewModel() {

    /** Where the invite call to action shows: as a card in the list until dismissed, then in the toolbar. */
    enum class InviteCtaType { IN_LIST, ON_OVERFLOW_MENU }

    /**
     * As built here, scrollToPosition is always null, and badgeCount counts chats rather than
     * messages.
     */
    data class ChatsDataResult(
        val list: List<ItemData>?,
        val inviteCtaType: InviteCtaType,
        val scrollToPosition: Int?,
        val badgeCount: Int
    )

    /**
     * A counter instead of a flag, because a StateFlow drops a value equal to its current one.
     */
    private val refreshFlow = MutableStateFlow(0)

    /**
     * mapLatest abandons an unfinished load when a new bump arrives; asLiveData collects only
     * while the LiveData is observed.
     */
    val contentLiveData = refreshFlow.mapLatest {
        val conversations = conversationControl.retrieveLatestConversations(null).filterIsInstance<Conversation>()
        ChatsDataResult(
            conversations.map { ItemData(it.contactId.toString(), it, linkedDataForUpdates = listOf(isUnreadMarked(it.contactId), isMuted(it.contactId), isKept(it.contactId))) },
            if (sharedPreferences.getBoolean(PREF_INVITE_CTA_DISMISSED, false)) InviteCtaType.ON_OVERFLOW_MENU else InviteCtaType.IN_LIST,
            null,
            conversations.count { it.unreadMessagesCount > 0 || isUnreadMarked(it.contactId) }
        )
    }.flowOn(Dispatchers.IO).asLiveData()

    val contactIdForContextMenu: Long? get() = state[KEY_CONTEXT_MENU_CONTACT_ID]

    val currentChatContactId: Long? get() = conversationControl.currentChatContactId

    fun setContactIdForContextMenu(contactId: Long) {
        state[KEY_CONTEXT_MENU_CONTACT_ID] = contactId
    }

    fun requestRefresh() {
        // Each call reloads the whole list, even when nothing has changed.
        refreshFlow.value += 1
    }

    fun findContactById(contactId: Long) = contactControl.findById(contactId)

    fun isKept(contactId: Long) = persistentSettingsRepository.getKeptConversationIds().contains(contactId)

    fun isMuted(contactId: Long) = persistentSettingsRepository.getMutedUntil(contactId) != null

    /**
     * Only an entry with unread set to true counts; a chat with no entry is not marked.
     */
    fun isUnreadMarked(contactId: Long) =
        persistentSettingsRepository.getPersistentSettingsInfo().unreadSettingInfoMap[contactId]?.unread == true

    /**
     * The refresh runs only after the repository call returns, so the reload reads the new state.
     */
    fun keepConversation(contactId: Long, keep: Boolean) = viewModelScope.launch {
        chatRepository.keepConversation(contactId, keep, "chats")
        requestRefresh()
    }

    fun performMuteUnmute(contactId: Long, mute: Boolean, muteOption: MuteOption?) = viewModelScope.launch {
        persistentSettingsRepository.performMuteUnmute(contactId, mute, muteOption, "chats")
        requestRefresh()
    }

    fun markChatAsRead(contactId: Long) = viewModelScope.launch {
        chatRepository.markChatAsRead(contactId)
        requestRefresh()
    }

    fun markChatAsUnread(contactId: Long) = viewModelScope.launch {
        chatRepository.markChatAsUnread(contactId)
        requestRefresh()
    }

    /**
     * SharedPreferences apply writes to disk later but updates memory at once, so the refresh that
     * follows already sees the dismissal.
     */
    fun dismissInviteCta() {
        sharedPreferences.edit().putBoolean(PREF_INVITE_CTA_DISMISSED, true).apply()
        requestRefresh()
    }

    /**
     * Each call makes a new LiveData that performs the call once, when it is first observed.
     */
    fun acceptContact(contactId: Long) = liveData { emit(contactRepository.acceptContact(contactId)) }

    fun blockContact(contactId: Long, block: Boolean) = liveData { emit(contactRepository.blockContact(contactId, block)) }

    fun leaveGroup(contactId: Long) = liveData { emit(contactRepository.leaveGroup(contactId)) }

    fun deleteConversation(contactId: Long) = liveData {
        // A thrown failure becomes false instead of propagating.
        emit(runCatching { chatRepository.deleteConversation(contactId) }.isSuccess)
    }

    companion object {
        const val KEY_CONTEXT_MENU_CONTACT_ID = "contactIdForContextMenu"
        /**
         * Once set to true, nothing in this class sets it back.
         */
        const val PREF_INVITE_CTA_DISMISSED = "PREF_INVITE_CTA_DISMISSED"
    }
}
