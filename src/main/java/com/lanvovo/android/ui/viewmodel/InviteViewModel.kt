/*
 * Holds the invite screen's state. The tab is kept in SavedStateHandle; the group and revoke flag
 * are plain fields. Setting the group or revoking bumps a counter flow, and contentFlowsFor turns
 * that counter into the loaded content.
 */
package com.lanvovo.android.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.lanvovo.android.Client
import com.lanvovo.android.profile.repository.ProfileRepository
import com.lanvovo.android.repository.ContactRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The invite screen: the selected tab, and the user's (or a group's) contact with its QR code,
 * loaded again whenever the group changes or the link is revoked.
 */
@HiltViewModel
class InviteViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val client: Client,
    val profileRepository: ProfileRepository,
    val contactRepository: ContactRepository
) : ViewModel() {

    enum class InviteTab { SEND_INVITE, QR_CODE }

    private val reload = MutableStateFlow(0)

    /** The group whose link is shown; null or -1 shows the user's own code. */
    var groupId: Long? = null
        set(value) {
            field = value
            // Bumped even when the same group is assigned again, so every assignment reloads.
            reload.value++
        }

    /** Set to revoke the current code on the next load. */
    var revoke = false

    /**
     * SEND_INVITE when nothing has been saved under invite_tab.
     */
    val inviteTabLiveData = state.getLiveData("invite_tab", InviteTab.SEND_INVITE)

    var inviteTab: InviteTab
        get() = inviteTabLiveData.value ?: InviteTab.SEND_INVITE
        set(value) {
            inviteTabLiveData.value = value
        }

    val contentLiveData = contentFlowsFor(reload).asLiveData()

    fun revokeLink() {
        // The flag is set before the counter moves, and it is not cleared here.
        revoke = true
        reload.value++
    }
}
