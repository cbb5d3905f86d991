/*
 * Wraps NetworkService calls for one network's topic notification settings. Fetching is a plain
 * suspend call that maps each protocol setting to an app row, while muting and unmuting return
 * flows built by resourceFlowWithoutRetry around the service call.
 */
package com.lanvovo.android.network.mute.data.repository

import com.lanvovo.android.network.mute.data.mapper.NetworkNotificationSettingsMapper
import com.lanvovo.android.network.mute.data.model.NetworkNotifications
import com.lanvovo.android.network.service.NetworkService
import com.lanvovo.android.util.resourceFlowWithoutRetry
import javax.inject.Inject

class MuteNetworkTopicsRepository @Inject constructor(
    private val networkService: NetworkService
) {
    /**
     * Nothing here catches errors, so a failing service call reaches the caller.
     */
    suspend fun fetchNetworkNotificationSettings(networkId: Long): List<NetworkNotifications.NetworkNotificationSetting> =
        networkService.retrieveNetworkNotificationSettings(networkId)
            .notificationSettingList
            .map(NetworkNotificationSettingsMapper::map)

    fun muteNetworkTopic(networkId: Long, topicId: Long) = resourceFlowWithoutRetry {
        networkService.muteNetworkTopic(networkId, topicId)
    }

    fun unmuteNetworkTopic(networkId: Long, topicId: Long) = resourceFlowWithoutRetry {
        networkService.unmuteNetworkTopic(networkId, topicId)
    }
}
