/*
 * Keeps one profile screen state in a MutableStateFlow and reloads its content whenever either of
 * two counter flows changes. refreshData bumps the plain counter, which reloads media attachments
 * and fetches the profile only if none is cached. markProfileDataAsInvalidated sets the stale flag
 * and then bumps the second counter, so the same load also refetches the profile and its
 * associations. Every setter copies the current state and replaces it, and observers read it
 * through the debounced uiState. The load pipeline is collected from init for the lifetime of
 * viewModelScope.
 */
package com.lanvovo.android.profile.user.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvovo.android.Client
import com.lanvovo.android.ClientException
import com.lanvovo.android.control.AccountControl
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.data.model.UserProfileInfo
import com.lanvovo.android.media.repository.MediaRepository
import com.lanvovo.android.model.AttachmentInfo
import com.lanvovo.android.profile.repository.ProfileRepository
import com.lanvovo.android.settings.repository.PersistentSettingsRepository
import com.lanvovo.android.unavailability.data.model.UnavailabilitySetting
import com.lanvovo.protocol.ContactsProto
import com.lanvovo.protocol.Protos
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

class MyProfileViewModel @Inject constructor(
    private val client: Client,
    private val profileRepository: ProfileRepository,
    private val mediaRepository: MediaRepository,
    private val accountControl: AccountControl,
    private val persistentSettingsRepository: PersistentSettingsRepository
) : ViewModel() {
    // Set when the cached user profile has to be fetched again
    private var _userProfileStaled = false

    // Flows to trigger data loading
    private val _versionFlow = MutableStateFlow(0) // Used to trigger normal data reloads
    private val _forceRefreshVersionFlow = MutableStateFlow(0) // Used to trigger reloads that also refetch the user profile

    // Main UI state
    private val _uiState = MutableStateFlow(ProfileUiState())
    /**
     * The 100 ms debounce merges bursts of copy() updates into one emission, such as the profile,
     * associations and attachments set during a single load. The default ProfileUiState is shown
     * until then, and upstream sharing stops when no collector is subscribed.
     */
    val uiState = _uiState
        .debounce(100L)
        .stateIn(
            scope = viewModelScope,
            SharingStarted.WhileSubscribed(),
            ProfileUiState()
        )

    /**
     * Both counters start at 0, so the block first runs once the forced counter's initial value
     * passes its 500 ms debounce. Later refreshData calls run it at once, while several
     * invalidations within 500 ms collapse into one load.
     */
    private val contentFlow = combine(
        _versionFlow,
        _forceRefreshVersionFlow.debounce(500L)
    ) { _, _ ->
        try {
            // A ClientException thrown here skips the whole load and is only logged below.
            client.ensureClientReady()
            // On the first load lastUserProfileInfo is null, so the profile is fetched even when
            // the stale flag is false.
            if (_userProfileStaled || _uiState.value.lastUserProfileInfo == null) {
                profileRepository.retrieveUserProfile(true)?.let { profileInfo ->
                    setLastUserProfileInfo(profileInfo)
                    _userProfileStaled = false
                    // Push the associations of the fetched profile as well
                    setAssociations(profileInfo.associationViews)
                }
            }
            // Attachments are reloaded on every run, whichever counter triggered it.
            val mediaAttachments = mediaRepository.retrieveAttachmentInfos(MediaControl.ArchiveSet.SECURE_ONLY)
            setMediaAttachments(mediaAttachments)
        } catch (e: ClientException) {
            // Only logged at debug level
            Timber.d(e,"ClientException loading my user profile")
        } catch (e: Exception) {
            // Non-specific error, only logged
            Timber.e(e, "error loading my user profile")
        }
    }
        .catch { error ->
            Timber.d(error, "flow combine error loading my user profile")
        }

    init {
        viewModelScope.launch {
            // collect() takes no action because all work is done as side effects inside the
            // combine block.
            contentFlow.collect()
        }
    }

    /**
     * Triggers a reload of the profile content, which updates the UI state.
     */
    fun refreshData() {
        Timber.d("refreshData() called")
        // Incrementing always yields a new value; a StateFlow would drop an equal one and skip the
        // reload.
        _versionFlow.value += 1
    }

    /**
     * Marks the profile data as stale and triggers a reload that fetches the user profile again.
     */
    fun markProfileDataAsInvalidated() {
        Timber.d("markProfileDataAsInvalidated() called")
        // The flag must be set before the bump so the triggered load sees it.
        _userProfileStaled = true
        _forceRefreshVersionFlow.value += 1
    }

    /**
     * Runs the account call on the IO dispatcher and returns its result unchanged.
     */
    suspend fun requestVerificationEmail(
        email: ContactsProto.User.Profile.Email?
    ): Boolean = withContext(Dispatchers.IO) {
        accountControl.requestVerificationEmail(email)
    }

    fun markInvalidEmailAsConfirmed(email: String) {
        // This is a set union, so confirming the same email twice leaves the state unchanged.
        val invalidEmailConfirmed = _uiState.value.invalidEmailConfirmedSet + email
        _uiState.value = _uiState.value.copy(
            invalidEmailConfirmedSet = invalidEmailConfirmed
        )
    }

    fun isInvalidEmailConfirmed(email: String?): Boolean {
        return _uiState.value.invalidEmailConfirmedSet.any { it == email }
    }

    suspend fun startVerification(
        analyticsContext: String?
    ): Protos.Verification.StartResponse? {
        // A null context is sent as an empty string, and the response is stored and returned even
        // if it is null.
        val startVerificationResponse = profileRepository.startVerification(analyticsContext.orEmpty())
        _uiState.value = _uiState.value.copy(
            startResponseResult = startVerificationResponse
        )
        return startVerificationResponse
    }

    fun isUserAvailable() = persistentSettingsRepository.isUserAvailable()

    fun setLastUserProfileInfo(userProfileInfo: UserProfileInfo?) {
        _uiState.value = _uiState.value.copy(
            lastUserProfileInfo = userProfileInfo
        )
    }

    /**
     * Null becomes an empty list here, whereas setAssociations stores null as given.
     */
    fun setMediaAttachments(attachments: List<AttachmentInfo>?) {
        _uiState.value = _uiState.value.copy(
            mediaAttachments = attachments.orEmpty()
        )
    }

    fun setAssociations(associations: List<ContactsProto.User.AssociationView>?) {
        _uiState.value = _uiState.value.copy(
            associations = associations
        )
    }

    fun setBottomSheetVisibility(isVisible: Boolean) {
        _uiState.value = _uiState.value.copy(
            bottomSheetVisibility = isVisible
        )
    }

    fun setUnavailabilitySetting(settings: UnavailabilitySetting) {
        _uiState.value = _uiState.value.copy(
            unavailabilitySetting = settings
        )
    }
}
