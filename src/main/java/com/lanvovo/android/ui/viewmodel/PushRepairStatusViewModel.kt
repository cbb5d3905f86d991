/*
 * Exposes the diagnostic push handler's data flow to the push repair status screen as LiveData.
 * The mapping passes each item through unchanged, so observers get the flow's values, collected
 * only while the LiveData has active observers.
 */
package com.lanvovo.android.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.lanvovo.android.client.push.handler.DiagnosticPushHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.mapLatest

@HiltViewModel
class PushRepairStatusViewModel @Inject constructor(
    val state: SavedStateHandle,
    val diagnosticPushHandler: DiagnosticPushHandler
) : ViewModel() {
    /**
     * mapLatest handles only the newest item.
     */
    val pushReceivedLiveData = diagnosticPushHandler.diagnosticPushDataFlow.mapLatest {
        it
    }.asLiveData()
}
