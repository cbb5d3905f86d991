/*
 * Holds the editable state of a group profile screen and exposes the loaded group through
 * detailLiveData. Each increment of refreshFlow reruns a mapLatest step on the IO dispatcher. For
 * an existing group, that step fetches the group info, copies it into this view model's mutable
 * fields through syncWithGroupInfo, and pairs it with the chat's attachments. For a group still
 * being created (groupId -1), it wraps the local fields with toGroupInfo and pairs them with no
 * media. Calling initCreateGroup or initEditGroup sets groupId and starts the first load, and the
 * group actions hand their work to launchForLiveData on the IO dispatcher.
 */
package com.lanvovo.android.profile.group.ui.util

import androidx.core.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.lanvovo.android.Client
import com.lanvovo.android.control.ContactControl
import com.lanvovo.android.media.MediaDescriptor
import com.lanvovo.android.media.repository.MediaRepository
import com.lanvovo.android.model.GroupInfo
import com.lanvovo.android.model.MuteOption
import com.lanvovo.android.repository.ChatRepository
import com.lanvovo.android.repository.ContactRepository
import com.lanvovo.android.settings.repository.PersistentSettingsRepository
import com.lanvovo.android.util.io.IOUtils
import com.lanvovo.android.util.launchForLiveData
import com.lanvovo.protocol.ContactsProto
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import timber.log.Timber

class GroupInfoViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val client: Client,
    private val contactRepository: ContactRepository,
    private val mediaRepository: MediaRepository,
    private val chatRepository: ChatRepository,
    private val persistentSettingsRepository: PersistentSettingsRepository,
    private val contactControl: ContactControl
) : ViewModel() {

    /**
     * The counter's value is never read. Each increment produces a new distinct value, so the
     * StateFlow emits and mapLatest reloads, cancelling any load still in progress.
     */
    private val refreshFlow = MutableStateFlow(0)

    /**
     * -1 marks a group that is not yet created, which makes detailLiveData skip the server call.
     */
    var groupId = -1L
        private set
    var name: String? = null
    var description: String? = null
    var avatarUrl: String? = null
        private set
    var avatarImageData: ByteArray? = null

    /**
     * Filled either by initCreateGroup or by syncWithGroupInfo. Both clear the collection first,
     * so a refresh replaces its contents rather than merging.
     */
    var administrators = mutableSetOf<Long>()
    var participants = mutableListOf<Long>()
    val pledges = mutableListOf<ContactsProto.ContactList.Contact>()
    /**
     * Only syncWithGroupInfo sets this. It stays false for a new group and is reset to false when
     * a load returns null.
     */
    private var listed = false

    private var groupContact: ContactsProto.ContactList.Contact? = null

    // Reloaded on every refresh; a group that doesn't exist yet (id -1) is built from the local state.
    val detailLiveData = refreshFlow.mapLatest {
        if (groupId == -1L) {
            Pair(toGroupInfo(), null)
        } else {
            // When this returns null, syncWithGroupInfo clears every field and the flow emits null
            // instead of a Pair.
            val result = contactControl.retrieveGroupInfo(groupId, false)
            syncWithGroupInfo(result)
            result?.let {
                val media = mediaRepository.loadAttachmentsForChat(groupId, null, false)
                Pair(it, media)
            }
        }
    }.flowOn(Dispatchers.IO).asLiveData()

    /**
     * Read from settings on every access, so the value reflects a keepConversation change once it
     * has completed.
     */
    val isKeepConversation: Boolean
        get() = persistentSettingsRepository.getKeptConversationIds().contains(groupId)

    val mutedUntil: Long?
        get() = persistentSettingsRepository.getMutedUntil(groupId)

    fun keepConversation(keep: Boolean) = viewModelScope.launch {
        chatRepository.keepConversation(groupId, keep, "profile")
        // The refresh runs after the change has finished, so detailLiveData reloads with the
        // updated state.
        refreshData()
    }

    fun performMuteUnmute(
        contactId: Long,
        mute: Boolean,
        muteOption: MuteOption?
    ) = viewModelScope.launch {
        persistentSettingsRepository.performMuteUnmute(contactId, mute, muteOption, "profile")
        refreshData()
    }

    /**
     * A null groupInfo resets the collections to empty, the strings to null and listed to false.
     * groupId and avatarImageData are never touched here.
     */
    fun syncWithGroupInfo(groupInfo: GroupInfo?) {
        Timber.d("result GroupInfo: %s", groupInfo)
        administrators.clear()
        participants.clear()
        pledges.clear()

        val result = groupInfo
        groupInfo?.let {
            administrators.addAll(groupInfo.administrators)
            participants.addAll(groupInfo.participants)
            pledges.addAll(groupInfo.pledges)
        }
        name = result?.name
        description = result?.description
        listed = result?.listed ?: false
        avatarUrl = result?.avatarUrl
        groupContact = result?.groupContact
    }

    /**
     * Built from the current field values. This is the only place avatarImageData is passed on,
     * because syncWithGroupInfo never fills it.
     */
    fun toGroupInfo(): GroupInfo {
        return GroupInfo(
            groupId = groupId,
            participants = participants,
            administrators = administrators,
            pledges = pledges,
            name = name,
            description = description,
            listed = listed,
            avatarUrl = avatarUrl,
            avatarImageData = avatarImageData
        )
    }

    fun refreshData() {
        // For example, 0 becomes 1, which triggers one reload of detailLiveData.
        refreshFlow.value += 1
    }

    /**
     * Puts the current user first and makes them the only administrator. For example, user 7 with
     * [3, 5] gives participants [7, 3, 5] and administrators {7}.
     */
    fun initCreateGroup(participants: List<Long>) {
        groupId = -1
        this.participants.clear()
        this.participants.add(client.userId)
        this.participants.addAll(participants)
        administrators.clear()
        administrators.add(client.userId)
        refreshData()
    }

    /**
     * Removes every occurrence of the current user's id, which reverses the insertion done in
     * initCreateGroup.
     */
    fun getOtherParticipants(): List<Long> {
        return participants.filter {
            it != client.userId
        }
    }

    /**
     * Fields keep their old values until the load triggered here completes and syncWithGroupInfo
     * overwrites them.
     */
    fun initEditGroup(id: Long) {
        groupId = id
        refreshData()
    }

    fun hasAdmin(contactId: Long): Boolean {
        return administrators.contains(contactId)
    }

    fun leaveGroup(groupId: Long) = viewModelScope.launchForLiveData(Dispatchers.IO) {
        contactRepository.leaveGroup(groupId)
    }

    fun groupJoin(groupId: Long) = viewModelScope.launchForLiveData(Dispatchers.IO) {
        contactControl.groupJoin(groupId)
    }

    fun groupAddContacts(groupId: Long, pledgeIds: List<Long>) =
        viewModelScope.launchForLiveData(Dispatchers.IO) {
            contactRepository.groupAddContacts(groupId, pledgeIds)
        }

    fun groupAddAdmins(groupId: Long, contactIds: Set<Long>) =
        viewModelScope.launchForLiveData(Dispatchers.IO) {
            contactControl.groupAddAdmins(groupId, contactIds)
        }

    fun groupRemoveContacts(groupId: Long, participants: List<Long>) =
        viewModelScope.launchForLiveData(Dispatchers.IO) {
            contactRepository.groupRemoveContacts(groupId, participants)
        }

    fun groupUpdate(groupInfo: GroupInfo) =
        viewModelScope.launchForLiveData(Dispatchers.IO) {
            contactControl.groupUpdate(groupInfo)
        }

    fun groupCreate(groupInfo: GroupInfo) =
        viewModelScope.launchForLiveData(Dispatchers.IO) {
            contactControl.groupCreate(groupInfo)
        }

    fun deleteGroupAvatar(groupId: Long) = viewModelScope.launchForLiveData(Dispatchers.IO) {
        contactControl.deleteGroupAvatar(groupId)
    }

    fun updateAnyoneCanAdd(groupId: Long, value: Boolean) =
        viewModelScope.launchForLiveData(Dispatchers.IO) {
            contactControl.updateAnyoneCanAdd(groupId, value)
        }

    fun updateGroupAvatar(groupId: Long, mediaDescriptor: MediaDescriptor) =
        viewModelScope.launchForLiveData(Dispatchers.IO) {
            // Reads the whole stream into memory before uploading. Any exception from the read or
            // the upload is logged and the result is null.
            return@launchForLiveData try {
                val imageData = IOUtils.toByteArray(
                    mediaDescriptor.inputStream
                )
                contactControl.updateGroupAvatar(groupId, imageData)
            } catch (e: Exception) {
                Timber.e(e, "Error saving avatar")
                null
            }
        }

    /**
     * @param mediaDescriptor Media Descriptor
     * @return live data with the image bytes, or null if reading failed
     */
    fun loadImageFromMediaDescriptor(mediaDescriptor: MediaDescriptor) =
        viewModelScope.launchForLiveData(Dispatchers.IO) {
            // Only reads the bytes and does not store them in avatarImageData, so nothing is
            // uploaded here.
            try {
                mediaDescriptor.inputStream.readBytes()
            } catch (e: Exception) {
                Timber.e(e, "Error setting avatar image locally")
                null
            }
        }

    companion object
}
