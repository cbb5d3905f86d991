/*
 * Holds the state of a claim authorized from a scanned QR code string and exposes it read-only as
 * uiState, starting at START and moving through LOADING to SUCCESS or ERROR.
 */
package com.lanvovo.android.dlclaim.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvovo.android.control.AccountControl
import com.lanvovo.android.control.CloudControl
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.settings.repository.PersistentSettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DLClaimViewModel @Inject constructor(
    val cloudControl: CloudControl,
    val accountControl: AccountControl,
    val mediaControl: MediaControl,
    val persistentSettingsRepository: PersistentSettingsRepository
) : ViewModel() {

    enum class DLClaimUIState { START, LOADING, SUCCESS, ERROR }

    private val _uiState = MutableStateFlow(DLClaimUIState.START)
    /**
     * asStateFlow hides the mutable flow, so only this class can change the state.
     */
    val uiState = _uiState.asStateFlow()

    fun authorizeClaim(qrCodeString: String) {
        // LOADING is set on the caller's thread before the coroutine starts, so observers see it
        // at once.
        _uiState.value = DLClaimUIState.LOADING
        // The check runs on the IO dispatcher in viewModelScope, so it is cancelled when the
        // ViewModel is cleared; the StateFlow accepts the result written from that thread.
        viewModelScope.launch(Dispatchers.IO) {
            _uiState.value = if (authorizeClaimSuccess(qrCodeString)) DLClaimUIState.SUCCESS else DLClaimUIState.ERROR
        }
    }
}
