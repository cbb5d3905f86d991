/*
 * Builds the rows of the network topic muting screen and sends mute or unmute requests for single
 * topics. Construction reads the network id and analytics context from saved state and starts a
 * fetch right away, so uiState moves from Loading to Success or Error without the screen asking.
 * The fetch first asks the notifications repository whether notifications are enabled. If they are
 * off, it shows a fixed instruction list; if they are on, it wraps the repository's topic settings
 * in spacers and a description. updateUiState flips one topic's muted flag in a given list and
 * republishes it without a new fetch, while the mute and unmute calls return LiveData and never
 * touch uiState.
 */
package com.lanvovo.android.network.mute.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.lanvovo.android.R
import com.lanvovo.android.cases.data.model.EmptyState
import com.lanvovo.android.common.ColorResource
import com.lanvovo.android.common.DimensionResource
import com.lanvovo.android.common.DrawableResource
import com.lanvovo.android.common.TextResource
import com.lanvovo.android.network.mute.data.model.MuteNetworkTopicUiState
import com.lanvovo.android.network.mute.data.model.NetworkNotifications
import com.lanvovo.android.network.mute.data.repository.MuteNetworkTopicsRepository
import com.lanvovo.android.notifications.repository.NotificationsRepository
import com.lanvovo.android.util.Resource
import com.lanvovo.android.util.isNetworkError
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MuteNetworkTopicsViewModel @Inject constructor(
    private val muteNetworkTopicsRepository: MuteNetworkTopicsRepository,
    private val notificationsRepository: NotificationsRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Construction throws NullPointerException if network_id is missing. The value is read as
     * Number and then converted, so either an Int or a Long stored under the key works.
     */
    val networkId = savedStateHandle.get<Number>("network_id")!!.toLong()
    /**
     * Also required: a missing analytics_context fails construction the same way.
     */
    val analyticsContext = savedStateHandle.get<String>("analytics_context")!!

    /**
     * Starts as Loading so observers have a state before the first fetch completes. Only this
     * class writes it; observers get the read-only uiState below.
     */
    private val _uiState = MutableStateFlow<MuteNetworkTopicUiState>(MuteNetworkTopicUiState.Loading)
    val uiState: StateFlow<MuteNetworkTopicUiState> = _uiState

    init {
        // Runs once per ViewModel instance, so a configuration change that keeps the ViewModel
        // does not refetch. Calling fetchNetworkNotificationSettings again is the way to retry.
        fetchNetworkNotificationSettings()
    }

    /**
     * Fetches MuteNetworkTopicUiState async
     */
    fun fetchNetworkNotificationSettings() {
        viewModelScope.launch {
            // Any exception from either branch, including the repository call, is caught here and
            // turned into the Error state. uiState is not reset to Loading before a retry.
            runCatching {
                // When notifications are off, the topic list is never requested from the
                // repository.
                val muteNetworkTopicsResponse = if (!notificationsRepository.isNotificationsEnabled()) {
                    notificationsListIfNotificationsDisabled()
                } else {
                    val topicsList = muteNetworkTopicsRepository.fetchNetworkNotificationSettings(networkId)
                    notificationsListIfNotificationsEnabled(topicsList = topicsList)
                }
                // Reached only if every call above succeeded.
                _uiState.value = MuteNetworkTopicUiState.Success(muteNetworkTopicsResponse)
            }.onFailure { throwable ->
                _uiState.value = MuteNetworkTopicUiState.Error(
                    when (throwable.isNetworkError()) {
                        // Network failures get their own message and every other error falls back
                        // to the generic one. Both share an empty-state body with the
                        // reset-filters and create-case actions hidden.
                        true -> TextResource.fromStringId(R.string.network_error)
                        else -> TextResource.fromStringId(R.string.error_something_went_wrong)
                    },
                    EmptyState(
                        header = TextResource.fromStringId(R.string.empty_state_header),
                        bodyText = TextResource.fromStringId(R.string.empty_state_text),
                        showResetFilters = false,
                        showCreateCase = false
                    )
                )
            }
        }
    }

    /**
     * Places the given topics between fixed rows: spacer, muting description, spacer, then the
     * topics in their given order, then a closing spacer. An empty topic list yields just the four
     * fixed rows.
     */
    fun notificationsListIfNotificationsEnabled(topicsList: List<NetworkNotifications.NetworkNotificationSetting>): List<NetworkNotifications> {
        val networkNotificationSettingList = mutableListOf<NetworkNotifications>(
            NetworkNotifications.NetworkNotificationSettingSpacer(
                height = DimensionResource.fromDimenId(R.dimen.spacer_margin),
                color = ColorResource.fromColorId(R.color.backgroundUI)
            ),
            NetworkNotifications.DescriptionNotificationSetting(
                text = TextResource.fromStringId(R.string.muting_description),
                resourceIcon = null
            ),
            NetworkNotifications.NetworkNotificationSettingSpacer(
                height = DimensionResource.fromDimenId(R.dimen.spacer_margin),
                color = ColorResource.fromColorId(R.color.backgroundUI)
            ),
        )
        networkNotificationSettingList.addAll(topicsList)
        networkNotificationSettingList.add(
            NetworkNotifications.NetworkNotificationSettingSpacer(
                height = DimensionResource.fromDimenId(R.dimen.spacer_margin),
                color = ColorResource.fromColorId(R.color.backgroundUI)
            )
        )
        return networkNotificationSettingList
    }

    /**
     * Returns spacer, the muting instruction with a failure badge icon, spacer and a
     * configure-notifications row. No topic rows appear in this list.
     */
    fun notificationsListIfNotificationsDisabled(): List<NetworkNotifications> {
        val updatedNetworkNotificationSettingsDisabled = listOf(
            NetworkNotifications.NetworkNotificationSettingSpacer(
                height = DimensionResource.fromDimenId(R.dimen.spacer_margin),
                color = ColorResource.fromColorId(R.color.backgroundUI)
            ),
            NetworkNotifications.DescriptionNotificationSetting(
                text = TextResource.fromStringId(R.string.muting_instruction),
                resourceIcon = DrawableResource.fromDrawableId(R.drawable.ic_badge_failed_18)
            ),
            NetworkNotifications.NetworkNotificationSettingSpacer(
                height = DimensionResource.fromDimenId(R.dimen.spacer_margin),
                color = ColorResource.fromColorId(R.color.backgroundUI)
            ),
            NetworkNotifications.ConfigureNotificationSetting(
                text = TextResource.fromStringId(R.string.settings_configure_new_notifications_title)
            ),
        )
        return updatedNetworkNotificationSettingsDisabled
    }

    /**
     * Updates [_uiState] with a new [updatedNetworkNotificationSettings], this will
     * show the change.
     */
    fun updateUiState(
        topicId: Long,
        oldNetworkNotificationSettings: List<NetworkNotifications>,
        isAllowedToMuteTopic: Boolean
    ) {
        // Works on a copy, so the list passed in is not modified.
        val updatedNetworkNotificationSettings = oldNetworkNotificationSettings.toMutableList()
        updatedNetworkNotificationSettings.replaceAll {
            when {
                // Only NetworkNotificationSetting rows whose topicId matches are replaced; other
                // row types and other topics keep their existing instances. If no row matches, the
                // same contents are republished.
                it is NetworkNotifications.NetworkNotificationSetting && it.topicId == topicId -> {
                    // muted is inverted rather than set from any server result, so calling this
                    // twice for one topic restores the original value. isAllowedToToggle takes the
                    // passed value instead of the old one.
                    NetworkNotifications.NetworkNotificationSetting(
                        topicId = it.topicId,
                        name = it.name,
                        muted = !it.muted,
                        isAllowedToToggle = isAllowedToMuteTopic
                    )
                }
                else -> { it }
            }
        }
        _uiState.value = MuteNetworkTopicUiState.Success(updatedNetworkNotificationSettings)
    }

    /*************************************************************************************************
     *                                           Network Calls                                       *
     *************************************************************************************************/
    fun muteNetworkTopic(topicId: Long): LiveData<Resource<*>> {
        // Each call converts a new repository flow to LiveData. The request runs once the returned
        // LiveData gets an active observer.
        return muteNetworkTopicsRepository
            .muteNetworkTopic(networkId = networkId, topicId = topicId)
            .asLiveData()
    }

    /**
     * Same pattern as muteNetworkTopic for the unmute request. uiState changes only if the caller
     * follows up with updateUiState.
     */
    fun unmuteNetworkTopic(topicId: Long): LiveData<Resource<*>> {
        return muteNetworkTopicsRepository
            .unmuteNetworkTopic(networkId = networkId, topicId = topicId)
            .asLiveData()
    }
}
