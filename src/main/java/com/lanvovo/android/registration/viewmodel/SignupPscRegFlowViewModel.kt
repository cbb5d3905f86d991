/*
 * Drives a signup screen whose login uses an OpenID authorization code. On creation it collects
 * the repository's bootstrap flow and turns the registration config of each non-null response into
 * a SignupButtonState, published through uiState. Signing in takes calls in order: authRequestFlow
 * records the id and obtains an authorization code, then submitAuthentication sends that code with
 * the recorded id; getAuthIntent builds the intent that opens the authorization request. Both
 * request flows are exposed as LiveData.
 */
package com.lanvovo.android.registration.viewmodel

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.lanvovo.android.profile.repository.ProfileRepository
import com.lanvovo.android.profile.verification.data.mapper.convertTo
import com.lanvovo.android.profile.verification.data.model.OIDCConfig
import com.lanvovo.android.registration.model.AuthMethod
import com.lanvovo.android.repository.LanvovoRepository
import com.lanvovo.android.util.resourceFlowWithoutRetry
import com.lanvovo.protocol.MultiFactorAuthKt
import com.lanvovo.protocol.Protos
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import net.openid.appauth.AuthorizationRequest

@HiltViewModel
class SignupPscRegFlowViewModel
    @Inject
    constructor(
        private val profileRepository: ProfileRepository,
        private val lanvovoRepository: LanvovoRepository,
    ) : ViewModel() {
        private val _uiState = MutableStateFlow(SignupButtonState())
        val uiState: StateFlow<SignupButtonState> = _uiState.asStateFlow()
        // Shared between the two request flows: written by authRequestFlow and read by
        // submitAuthentication, so it must be set first.
        var authId: String? = null

        init {
            viewModelScope.launch {
                lanvovoRepository.bootstrapFlow
                    .filter { it != null }
                    .collect {
                        // The filter drops nulls, but the element type stays nullable, so let is
                        // still used; a response without a registration config leaves the state
                        // unchanged.
                        it?.let { response ->
                            response.registrationConfig?.let { config ->
                                val authMethods =
                                    config.authMethodsList?.map {
                                        it.convertTo()
                                    }
                                // Replaces the whole state on each response; authMethods stays
                                // null when the config has no list.
                                _uiState.value = SignupButtonState(
                                    authMethods = authMethods,
                                    showDoctolibLogin = config.showDoctolibLogin,
                                )
                            }
                        }
                    }
            }
        }

        fun getAuthIntent(
            context: Context,
            authorizationRequest: AuthorizationRequest,
        ): Intent {
            return profileRepository.getAuthService(
                context,
            ).getAuthorizationRequestIntent(authorizationRequest)
        }

        fun authRequestFlow(
            oidcConfig: OIDCConfig,
            id: String,
        ) = resourceFlowWithoutRetry {
            // Recorded here so the later submission can name the same id.
            authId = id
            profileRepository.obtainAuthorizationCode(oidcConfig)
        }.asLiveData()

        fun submitAuthentication(
            authorizationCode: String,
        ) = resourceFlowWithoutRetry {
            profileRepository.authenticate(
                MultiFactorAuthKt.request {
                    context = Protos.MultiFactorAuth.Context.OPEN_ID_AUTH_CODE
                    // Throws if authRequestFlow has not set authId before this block runs.
                    id = authId!!
                    secret = authorizationCode
                },
            )
        }.asLiveData()

        data class SignupButtonState(
            val authMethods: List<AuthMethod>? = null,
            val showDoctolibLogin: Boolean = false,
        )
    }
