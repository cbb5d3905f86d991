/*
 * Describes the mute-topics screen as loading, a loaded list of notification rows, or an error
 * with message text and empty-state content.
 */
package com.lanvovo.android.network.mute.data.model

import com.lanvovo.android.cases.data.model.EmptyState
import com.lanvovo.android.common.TextResource

sealed class MuteNetworkTopicUiState {
    object Loading : MuteNetworkTopicUiState()
    class Success(val list: List<NetworkNotifications>) : MuteNetworkTopicUiState()
    class Error(val message: TextResource, val emptyState: EmptyState) : MuteNetworkTopicUiState()
}
