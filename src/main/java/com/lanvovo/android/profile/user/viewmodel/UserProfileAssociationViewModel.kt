/*
 * Exposes one association from a user's profile as LiveData and sends edits to it. Two counters
 * feed a combined flow: bumping either re-runs the load, which fetches the profile through the
 * repository and picks the association by id. Only a change in the force-refresh counter since the
 * previous load makes the repository download again. Edits run on the IO dispatcher through the
 * account control.
 */
package com.lanvovo.android.profile.user.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.lanvovo.android.Client
import com.lanvovo.android.control.AccountControl
import com.lanvovo.android.profile.repository.ProfileRepository
import com.lanvovo.android.util.launchForLiveData
import com.lanvovo.protocol.ContactsProto

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

import timber.log.Timber

class UserProfileAssociationViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val profileRepository: ProfileRepository,
    private val client: Client,
    private val accountControl: AccountControl,
) : ViewModel() {

    /**
     * Falls back to the client's own user id when no user_id argument is saved.
     */
    val userId: Long = state["user_id"] ?: client.getUserId()
    /**
     * Accepts any Number and narrows it to Int; construction throws when association_id is absent.
     */
    val associationId: Int = state.get<Number>("association_id")?.toInt()!!
    val readonly: Boolean = state.get<Boolean>("readonly") ?: false

    private val _versionFlow = MutableStateFlow(0)
    private val _forceRefreshVersionFlow = MutableStateFlow(0)
    /**
     * Starts at -1 so the first load, seeing counter 0, forces a download.
     */
    private var _lastForceRefreshVersion = -1
    val contentLiveData =
        combine(
            _versionFlow,
            _forceRefreshVersionFlow
        ) { _, forceRefreshVersion ->
            // Download again only when the profile was invalidated since the last load
            val forceDownload = _lastForceRefreshVersion != forceRefreshVersion
            val userProfileInfo = profileRepository.retrieveUserProfile(userId, forceDownload)
            _lastForceRefreshVersion = forceRefreshVersion
            return@combine userProfileInfo?.getAssociationById(associationId)
        }.asLiveData()

    fun refreshData() {
        Timber.d("refreshData() called")
        _versionFlow.value++
    }

    fun markProfileDataAsInvalidated() {
        Timber.d("markProfileDataAsInvalidated() called")
        _forceRefreshVersionFlow.value++
    }

    fun updateUserProfileItem(associationView: ContactsProto.User.AssociationView.Item) =
        viewModelScope.launchForLiveData(Dispatchers.IO) {
            accountControl.updateUserProfileItem(associationId, associationView)
        }
}
