/*
 * Runs the verification flow. startVerification fetches a start response from the profile
 * repository and stores its converted form in state. processVerificationResults later takes the
 * workflow run id from that stored response and posts the result through the use case. All state
 * sits in one private MutableStateFlow, exposed read-only and replaced by copies. A start response
 * must be set before results are processed, or they are dropped.
 */
package com.lanvovo.android.profile.verification.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvovo.android.profile.repository.ProfileRepository
import com.lanvovo.android.profile.verification.data.mapper.convertTo
import com.lanvovo.android.profile.verification.data.model.StartResponse
import com.lanvovo.android.profile.verification.usecases.PostVerificationResultsUseCase
import com.lanvovo.android.util.Event
import com.lanvovo.protocol.Protos
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class VerificationViewModel @Inject constructor(
    val postVerificationResultsUseCase: PostVerificationResultsUseCase,
    val profileRepository: ProfileRepository
) : ViewModel() {

    // Mutable view model state for internal communication
    private val _verificationViewModelState = MutableStateFlow(VerificationViewModelState())

    // Immutable public view model state
    val verificationViewModelState: StateFlow<VerificationViewModelState> =
        _verificationViewModelState.asStateFlow()

    fun processVerificationResults(
        ixsafenResult: Protos.Verification.IxsafenResult.ResultState,
        doMedicalVerification: Boolean,
    ) {
        Timber.d("processVerificationResults called")

        // This is null until a start response carrying a run id has been stored.
        val verificationWorkflowRunId =
            _verificationViewModelState.value.startVerificationResponse?.ixsafenWorkflowRunId

        // Without a run id nothing is posted and the state stays unchanged.
        if (verificationWorkflowRunId != null) {
            viewModelScope.launch {
                // Only IOException is caught, and it is treated as not verified, so for a SUCCESS
                // result a network failure still publishes Event(false).
                try {
                    val verifiedState = postVerificationResultsUseCase.invoke(
                        ixsafenResult, doMedicalVerification, verificationWorkflowRunId
                    )
                    setUserVerified(ixsafenResult, verifiedState)
                } catch (e: IOException) {
                    // A failed request counts as not verified
                    setUserVerified(ixsafenResult, false)
                }
            }
        }
    }

    /**
     * The caller gets the raw protocol response while state keeps the converted model; a null
     * response clears any earlier start response.
     */
    suspend fun startVerification(analyticsContext: String?): Protos.Verification.StartResponse? {
        // A null analytics context is sent as an empty string.
        val startResponse = profileRepository.startVerification(analyticsContext.orEmpty())
        setStartResponse(startResponse?.convertTo())
        return startResponse
    }

    fun setStartResponse(startResponse: StartResponse?) {
        _verificationViewModelState.value =
            _verificationViewModelState.value.copy(startVerificationResponse = startResponse)
    }

    /**
     * For non-SUCCESS results the server call still runs, but its outcome is discarded here.
     */
    private fun setUserVerified(
        ixsafenResult: Protos.Verification.IxsafenResult.ResultState,
        verifiedState: Boolean
    ) {
        // only update state if result is successful
        if (ixsafenResult == Protos.Verification.IxsafenResult.ResultState.SUCCESS) {
            // Copying keeps startVerificationResponse, so its run id stays available for later
            // results.
            _verificationViewModelState.value = _verificationViewModelState.value.copy(
                ixsafenVerifiedState = Event(verifiedState)
            )
        }
    }
}
