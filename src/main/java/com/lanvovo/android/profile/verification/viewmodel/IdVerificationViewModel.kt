/*
 * Holds state for ID verification: the start response, the chosen country ISO code and registry
 * ID, and the OpenID authorization steps. The selected ISO drives selectedCountry, which looks up
 * the country row, and getCountryRegistry, which finds the matching registry country in the start
 * response. After authRequestFlow yields an authorization request and getAuthIntent turns it into
 * an intent, submitOpenIdData sends the resulting code with the ISO and registry ID, then posts
 * the submitted event.
 */
package com.lanvovo.android.profile.verification.viewmodel

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.lanvovo.android.profile.repository.ProfileRepository
import com.lanvovo.android.profile.verification.data.model.OIDCConfig
import com.lanvovo.android.profile.verification.data.model.RegistryCountry
import com.lanvovo.android.profile.verification.data.model.StartResponse
import com.lanvovo.android.profile.verification.viewmodel.models.VerificationCountryRowInfo
import com.lanvovo.android.profile.verification.viewmodel.models.VerificationType
import com.lanvovo.android.repository.CountryRepository
import com.lanvovo.android.util.Event
import com.lanvovo.android.util.Resource
import com.lanvovo.android.util.resourceFlowWithoutRetry
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import net.openid.appauth.AuthorizationRequest

@HiltViewModel
class IdVerificationViewModel @Inject constructor(
    private val countryRepository: CountryRepository,
    private val profileRepository: ProfileRepository
) : ViewModel() {

    /**
     * The verification start response; holds the available registry countries.
     */
    var verificationResponse: StartResponse? = null

    /**
     * The registry ID selected by the user, sent along when submitting the OpenID data.
     */
    var registryId: Int? = null

    /**
     * Null until a country is chosen; both getCountryRegistry and selectedCountry read it.
     */
    val selectedCountryIso = MutableLiveData<String?>()

    private val _verificationSubmittedEvent = MutableLiveData<Event<Boolean>>()
    val verificationSubmittedEvent: LiveData<Event<Boolean>> = _verificationSubmittedEvent

    fun markVerificationAsSubmitted() {
        // Setting value directly requires the main thread.
        _verificationSubmittedEvent.value = Event(true)
    }

    fun getCountryRegistry(): RegistryCountry? {
        // Country codes match ignoring case, so a selected "NL" finds a registry country coded
        // "nl"; returns null with no start response or no match.
        return verificationResponse?.registryCountries?.firstOrNull {
            it.countryCode.equals(selectedCountryIso.value, true)
        }
    }

    /**
     * selectedCountryIso and registryId must both be set first or the !! throws; the event is
     * posted only if the repository call returns normally.
     */
    suspend fun submitOpenIdData(authorizationCode: String) {
        profileRepository.verifyMedicalRegistration(
            selectedCountryIso.value!!,
            registryId!!,
            authorizationCode = authorizationCode
        )
        markVerificationAsSubmitted()
    }

    fun getAuthIntent(context: Context, authorizationRequest: AuthorizationRequest): Intent {
        return profileRepository.getAuthService(context).getAuthorizationRequestIntent(authorizationRequest)
    }

    fun authRequestFlow(oidcConfig: OIDCConfig): LiveData<Resource<AuthorizationRequest>> {
        return resourceFlowWithoutRetry {
            profileRepository.obtainAuthorizationCode(oidcConfig)
        }.asLiveData()
    }

    /**
     * Re-runs the lookup each time selectedCountryIso changes.
     */
    val selectedCountry = selectedCountryIso.switchMap { iso ->
        liveData {
            // Without a selected ISO code, fall back to the Netherlands
            emit(matchWith(iso) ?: matchWith("nl"))
        }
    }

    private suspend fun matchWith(iso: String?): VerificationCountryRowInfo? {
        // Returning null here is what triggers the fallback; any non-empty ISO yields a row, e.g.
        // "xx" gives a row whose country is null.
        if (iso.isNullOrEmpty()) return null
        val country = countryRepository.retrieveCountries()
            ?.find { it.iso.equals(iso, ignoreCase = true) }
        return VerificationCountryRowInfo(country, VerificationType.IdVerification)
    }
}
