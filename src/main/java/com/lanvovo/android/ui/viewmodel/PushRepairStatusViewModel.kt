package com.lanvovo.android.ui.viewmodel

import android.os.Bundle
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
     * Each diagnostic push item is cast to Bundle, so a value of another type throws; mapLatest
     * handles only the newest item.
     */
    val pushReceivedLiveData = diagnosticPushHandler.diagnosticPushDataFlow.mapLatest {
        it as Bundle
    }.asLiveData()
}
