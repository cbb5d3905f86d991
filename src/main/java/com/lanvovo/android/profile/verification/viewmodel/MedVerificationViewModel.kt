/*
 * Holds the state of a medical registration verification flow: the selected country ISO, the start
 * response, the registry id, and either a photo or a registration string. Each submit path calls
 * ProfileRepository and then posts an Event(true) on a private LiveData. skip and
 * noMedicalRegistration post it only when the repository returns true. Country rows are looked up
 * again through CountryRepository on each ISO change. The submit methods force-unwrap their
 * fields, so those must be set first.
 */
package com.lanvovo.android.profile.verification.viewmodel

import android.content.Context
import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData

import com.lanvovo.android.data.model.Country
import com.lanvovo.android.profile.repository.ProfileRepository
import com.lanvovo.android.profile.verification.data.model.OIDCConfig
import com.lanvovo.android.profile.verification.data.model.RegistryCountry
import com.lanvovo.android.profile.verification.data.model.StartResponse
import com.lanvovo.android.profile.verification.viewmodel.models.VerificationCountryRowInfo
import com.lanvovo.android.profile.verification.viewmodel.models.VerificationType
import com.lanvovo.android.repository.CountryRepository
import com.lanvovo.android.util.Event
import com.lanvovo.android.util.resourceFlowWithoutRetry

import javax.inject.Inject

import net.openid.appauth.AuthorizationRequest

class MedVerificationViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val countryRepository: CountryRepository,
    private val profileRepository: ProfileRepository
) : ViewModel() {
    //Temp state
    private val _verificationSubmittedEvent = MutableLiveData<Event<Boolean>>()
    /**
     * Both lookups here compare it ignoring case. All submit methods read it with !!, so it must
     * hold a value before any of them is called.
     */
    val selectedCountryIso = MutableLiveData<String>()
    var verificationResponse: StartResponse? = null

    var registryId: Int? = null
    var photoData: ByteArray? = null

    var registrationString: String? = null

    // Falls back to the Netherlands when the selected ISO yields no match
    val selectedCountry = selectedCountryIso.switchMap {
        // Each ISO change starts a new coroutine builder, and switchMap stops observing the
        // previous one.
        liveData {
            // matchWith returns null only for a null or empty ISO. An ISO missing from the list
            // still yields a row with a null country, so the second lookup runs only in the first
            // case.
            val found = matchWith(it)
            emit(found ?: matchWith("nl"))
        }
    }

    fun getVerificationSubmittedEvent(): LiveData<Event<Boolean>> = _verificationSubmittedEvent

    suspend fun submitData() {
        // With no registration string, the photo path is taken and photoData must be non-null.
        // Otherwise registryId and the string are sent, e.g. registryId 3 with "12345".
        if (registrationString == null) {
            profileRepository.verifyMedicalRegistration(selectedCountryIso.value!!, photoData!!)
        } else {
            profileRepository.verifyMedicalRegistration(
                selectedCountryIso.value!!,
                registryId!!,
                registrationString!!
            )
        }
        // This runs only after the repository call returns, so a thrown exception emits no event.
        markVerificationAsSubmitted()
    }

    /**
     * registryId must be set, while a null authorizationCode is passed on unchanged.
     */
    suspend fun submitOpenIdData(authorizationCode: String?) {
        profileRepository.verifyMedicalRegistration(
            selectedCountryIso.value!!,
            registryId = registryId!!,
            authorizationCode = authorizationCode
        )
        markVerificationAsSubmitted()
    }

    suspend fun skip(): Boolean {
        return profileRepository.skipMedicalRegistration()
            .also { skipped ->
                if (skipped) {
                    markVerificationAsSubmitted()
                }
            }
    }

    fun getCountryRegistry(): RegistryCountry? {
        // Returns null when there is no start response or no registry country matches the selected
        // ISO.
        return verificationResponse?.registryCountries?.firstOrNull {
            it.countryCode.equals(selectedCountryIso.value, ignoreCase = true)
        }
    }

    suspend fun noMedicalRegistration(): Boolean {
        return profileRepository.noMedicalRegistration().also { removed ->
            if (removed) {
                markVerificationAsSubmitted()
            }
        }
    }

    private fun markVerificationAsSubmitted() {
        // LiveData.setValue must run on the main thread, so the suspend callers must resume there.
        _verificationSubmittedEvent.value = Event(true)
    }

    private suspend fun matchWith(identifier: String?): VerificationCountryRowInfo? {
        if (identifier.isNullOrEmpty()) return null
        // The list is fetched on every lookup, and a null list also yields a row with a null
        // country.
        val countries: List<Country>? = countryRepository.retrieveCountries()
        val countryResult =
            countries?.firstOrNull { it.iso.equals(identifier, ignoreCase = true) }

        return VerificationCountryRowInfo(
            countryResult,
            VerificationType.MedVerification
        )
    }

    fun getAuthIntent(
        context: Context,
        authorizationRequest: AuthorizationRequest
    ): Intent = profileRepository.getAuthService(context)
        .getAuthorizationRequestIntent(authorizationRequest)

    /**
     * Each call builds a new LiveData, and the repository call starts once that LiveData has an
     * active observer.
     */
    fun authRequestFlow(oidcConfig: OIDCConfig) =
        resourceFlowWithoutRetry { profileRepository.obtainAuthorizationCode(oidcConfig) }.asLiveData()
}
