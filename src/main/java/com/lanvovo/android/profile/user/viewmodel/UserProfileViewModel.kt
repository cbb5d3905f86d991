/*
 * Backs a profile screen for one contact by loading the contact's profile and chat attachments
 * into LiveData, and runs keep, mute and group membership actions. Two version counters drive
 * reloading: bumping either one re-runs the combined load. Only a change to the force-refresh
 * counter since the last load makes the profile repository bypass its cache. The keep and mute
 * actions bump the plain counter after they finish, so the screen reloads.
 */
package com.lanvovo.android.profile.user.viewmodel

import androidx.core.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.lanvovo.android.data.model.UserProfileInfo
import com.lanvovo.android.media.repository.MediaRepository
import com.lanvovo.android.model.MuteOption
import com.lanvovo.android.profile.repository.ProfileRepository
import com.lanvovo.android.repository.ChatRepository
import com.lanvovo.android.repository.ContactRepository
import com.lanvovo.android.settings.repository.PersistentSettingsRepository
import com.lanvovo.android.util.launchForLiveData
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import timber.log.Timber

class UserProfileViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val contactRepository: ContactRepository,
    private val chatRepository: ChatRepository,
    private val mediaRepository: MediaRepository,
    private val profileRepository: ProfileRepository,
    private val persistentSettingsRepository: PersistentSettingsRepository
) : ViewModel() {
    /**
     * The saved state must hold "contact_id" as a number, or construction throws; reading it as
     * Number accepts both Int and Long.
     */
    val contactId: Long = state.get<Number>("contact_id")!!.toLong()
    private val _versionFlow = MutableStateFlow(0)
    private val _forceRefreshVersionFlow = MutableStateFlow(0)
    /**
     * Starting at -1 rather than the counter's initial 0 makes the first load pass forceRefresh =
     * true.
     */
    private var _lastForceRefreshVersion: Int = -1

    var userProfileInfo: UserProfileInfo? = null

    val contentLiveData =
        _versionFlow.combine(_forceRefreshVersionFlow) { _, forceRefreshVersion ->
            // Bypass cached profile data when it was invalidated since the last load
            val forceRefresh =  _lastForceRefreshVersion != forceRefreshVersion
            val resultProfile: UserProfileInfo? = profileRepository.retrieveUserProfile(contactId, forceRefresh)
            // Recorded after the fetch, so a later emission with the same force version, e.g. one
            // from refreshData, loads with forceRefresh false.
            _lastForceRefreshVersion = forceRefreshVersion

            // A null profile emits null and skips the media load, leaving userProfileInfo
            // unchanged.
            if (resultProfile == null) return@combine null

            userProfileInfo = resultProfile

            // The contact id is passed as the chat id.
            val mediaItems = mediaRepository.loadAttachmentsForChat(contactId, null, false, false, false)
            return@combine Pair(resultProfile, mediaItems)
        }.asLiveData()

    fun refreshData() {
        Timber.d("refreshData() called")
        // Each increment yields a new distinct value, so StateFlow's equality check does not drop
        // the reload.
        _versionFlow.value += 1
    }

    fun markProfileDataAsInvalidated() {
        Timber.d("markProfileDataAsInvalidated() called")
        _forceRefreshVersionFlow.value += 1
    }

    fun isKeepConversation(): Boolean {
        return persistentSettingsRepository.getKeptConversationIds().contains(contactId)
    }

    fun getMutedUntil(): Long? {
        return persistentSettingsRepository.getMutedUntil(contactId)
    }

    fun keepConversation(keep: Boolean): Job {
        return viewModelScope.launch {
            chatRepository.keepConversation(contactId, keep, "profile")
            refreshData()
        }
    }

    /**
     * The parameter shadows the contactId property, so the mute applies to the passed id.
     */
    fun performMuteUnmute(contactId: Long, mute: Boolean, muteOption: MuteOption): Job {
        return viewModelScope.launch {
            persistentSettingsRepository.performMuteUnmute(
                conversationId = contactId,
                mute = mute,
                muteOption = muteOption,
                analyticsSource = "profile"
            )
            refreshData()
        }
    }

    /**
     * Removes only this contact from the group; unlike keep and mute, no reload follows.
     */
    fun rejectParticipant(groupId: Long) = viewModelScope.launchForLiveData {
        contactRepository.groupRemoveContacts(groupId, listOf(contactId))
    }

    fun acceptParticipant(groupId: Long) = viewModelScope.launchForLiveData {
        contactRepository.groupAddContacts(groupId, listOf(contactId))
    }
}
