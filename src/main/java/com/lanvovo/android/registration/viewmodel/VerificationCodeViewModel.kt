/*
 * Backs the phone verification screen: it asks RegistrationControl to send a code, submits the
 * entered code for authentication, and checks a code locally against a checksum. Requesting a code
 * disables user interaction, and a coroutine turns it back on after a growing delay. Both network
 * calls are cold flows on the IO dispatcher exposed as LiveData, so each runs only once observed.
 */
package com.lanvovo.android.registration.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.lanvovo.android.control.RegistrationControl
import com.lanvovo.protocol.Protos.MultiFactorAuth.Context
import com.lanvovo.protocol.Protos.Registration.VerificationCodeRequest
import com.lanvovo.protocol.Protos.Registration.VerificationCodeResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class VerificationCodeViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val registrationControl: RegistrationControl,
) : ViewModel() {

    companion object {
        /**
         * Shared by every instance in the process and only ever doubled here, so successive
         * disables last 15 s, 30 s, 60 s and so on.
         */
        var userInteractionDisabledTime = 15000L
    }

    var ivrAllowed = false
        private set
    var lastVerificationCodeResponse: VerificationCodeResponse? = null
        set(value) {
            // A null response, or one whose allowIvr is false, clears ivrAllowed, so it always
            // follows the latest response.
            ivrAllowed = value?.allowIvr == true
            field = value
        }

    private val _userInteractionEnabledFlow = MutableStateFlow(false)
    val userInteractionEnabledLiveData = _userInteractionEnabledFlow.asLiveData()
    fun setUserInteractionEnabled(enabled: Boolean) {
        Timber.d("setUserInteractionEnabled() called with $enabled")
        _userInteractionEnabledFlow.value = enabled
        if (!enabled) {
            // Only disabling schedules this; the recursive call with true launches nothing. If the
            // ViewModel is cleared first, the coroutine is cancelled, so neither the doubling nor
            // the re-enabling happens.
            viewModelScope.launch {
                //if disable, schedule to enable after a while time
                Timber.d("Disabling user interaction for ${userInteractionDisabledTime / 1000} secs")
                delay(userInteractionDisabledTime)
                userInteractionDisabledTime *= 2
                setUserInteractionEnabled(true)
            }
        }
    }
    fun isUserInteractionEnabled() = _userInteractionEnabledFlow.value

    fun requestVerificationCode(type: VerificationCodeRequest.Type,
                                phoneNumber: String,
                                registrationUuid: String,
                                captchaResponseToken: String?) = flow {
        // Runs when the LiveData gets an active observer, before the request goes out.
        setUserInteractionEnabled(false)
        val resource = registrationControl.requestVerificationCode(phoneNumber,
            type,
            registrationUuid,
            captchaResponseToken)
        emit(resource)
    }.flowOn(Dispatchers.IO).asLiveData()

    fun authenticate(phoneNumber: String, verificationCode: String) = flow {
        val resource = registrationControl.authenticate(Context.PHONE_REGISTRATION,
            phoneNumber,
            verificationCode)
        emit(resource)
    }.flowOn(Dispatchers.IO).asLiveData()

    // Weighted sum of the code's characters (from the last one, weights 10, 100, ...) must be divisible by 11
    fun checkVerificationCode(verificationCode: String, checkSum: Int): Boolean {
        // Character codes are used, not digit values: for "12", 50 times 10 plus 49 times 100 is
        // 5400, remainder 10, so a checkSum of 1 passes. An empty code passes only if checkSum is
        // divisible by 11.
        val cs = verificationCode.toCharArray()
        var sum = checkSum
        var pow = 1
        for (i in cs.size - 1 downTo 0) {
            pow *= 10
            sum += cs[i].code * pow
        }
        Timber.d("sum: %d", sum)
        return (sum % 11 == 0)
    }
}
