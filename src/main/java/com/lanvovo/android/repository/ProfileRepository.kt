/*
 * Sends profile and verification requests through a ProfileService, which it asks
 * ClientServiceFactory for on each use, and reads account data from AccountControl. The Brisatra
 * start and post calls and the QR code call catch every exception and return null or false
 * instead. The medical registration calls let exceptions reach the caller. Those three send a
 * MedicalRegistrationResult to the same endpoint, each filling a different set of fields: photo,
 * registry id and string, the skipped flag, or the no-registration flag.
 */
package com.lanvovo.android.repository

import android.content.Context
import com.lanvovo.android.contacts.data.model.toContactInformation
import com.lanvovo.android.ClientServiceFactory
import com.lanvovo.android.control.AccountControl
import com.lanvovo.nucleus.android.proto.services.ProfileService
import com.lanvovo.protocol.nano.Protos.Verification
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

@Singleton
class ProfileRepository @Inject constructor(
    context: Context,
    private val accountControl: AccountControl,
    private val clientServiceFactory: ClientServiceFactory
) {

    /**
     * A mutable holder that callers may set. The shown methods take photo bytes as a parameter
     * instead of reading this field.
     */
    var photoData: ByteArray? = null

    /**
     * Moves the profile call onto the IO dispatcher, so a caller on the main thread does not
     * block.
     */
    suspend fun retrieveMyProfileInfo() = withContext(Dispatchers.IO) { accountControl.retrieveUserProfile() }

    fun getMyContact() = accountControl.myContact

    /**
     * Requires myContact to be non-null. When it is null, the !! throws a NullPointerException.
     */
    fun getMyContactInformation() = getMyContact()!!.toContactInformation()

    suspend fun startVerification(analyticContext: String): Verification.StartResponse? {
        Timber.d("Brisatra: startVerification() called...analyticContext: $analyticContext")
        return try {

            val request = Verification.StartRequest()
            request.context = analyticContext
            request.supportedFlows = intArrayOf(1, 2)

            val profileService = getProfileService()
            val result = profileService.startVerification(request, false, false)
            Timber.d("Brisatra: startVerification() result: $result")
            // Callers get null both when the call throws and when the response carries no body.
            val response: Verification.StartResponse? = result.body()
            Timber.d("Brisatra: startVerification() result: $response")

            response

        } catch (e: Exception) {
            Timber.e(e, "Brisatra: error while starting verification")

            null
        }
    }

    suspend fun postBrisatraResults(data: Verification.BrisatraResult, willDoMedicalVerification: Boolean): Boolean {
        Timber.d("Brisatra: postBrisatraResults() called with willDoMedicalVerification: $willDoMedicalVerification")

        return try {
            // Sets the flag on the caller's own object before it is sent, so the caller's copy
            // also keeps the new value.
            data.willDoMedicalVerification = willDoMedicalVerification

            val profileService = getProfileService()
            val result = profileService.postBrisatraResults(data)

            result.isSuccessful

        } catch (e: Exception) {
            Timber.e(e, "Brisatra: error while postBrisatraResults")

            false
        }.also { Timber.d("Brisatra: returning result of request $it") }
    }

    /**
     * The return type is inferred from the service call and made nullable by the catch branch.
     */
    suspend fun retrieveMyContactQRCode() =
        try {
            Timber.d("retrieveMyContactQRCode() called")

            getProfileService().retrieveMyContactQRCode()

        } catch (e: Exception) {
            Timber.e(e, "error while retrieveMyContactQRCode")
            null
        }

    suspend fun verifyMedicalRegistration(countryCode: String, photoData: ByteArray) {
        Timber.d("verifyMedicalRegistration() called")
        val data = Verification.MedicalRegistrationResult().apply {
            this.countryCode = countryCode
            this.registrationPhoto = photoData
        }
        // This overload does not check the response. Only an exception thrown by the call reaches
        // the caller.
        getProfileService().verifyMedicalRegistration(data)
    }

    suspend fun verifyMedicalRegistration(countryCode: String, registryId: Int, registrationString: String) {
        Timber.d("verifyMedicalRegistration() called")
        val data = Verification.MedicalRegistrationResult().apply {
            this.countryCode = countryCode
            this.registryId = registryId
            this.registrationString = registrationString
        }
        val result = getProfileService().verifyMedicalRegistration(data)
        // A rejected request throws, so callers learn of it as of any other failure.
        check(result.isSuccessful) { "verifyMedicalRegistration() request was not successful" }
    }

    suspend fun skipMedicalRegistration() {
        Timber.d("skipMedicalRegistration() called")
        val data = Verification.MedicalRegistrationResult().apply {
            this.skipped = true
        }
        val result = getProfileService().verifyMedicalRegistration(data)
        result.isSuccessful
    }

    suspend fun noMedicalRegistration() {
        Timber.d("noMedicalRegistration() called")
        val data = Verification.MedicalRegistrationResult().apply {
            this.noRegistration = true
        }
        val result = getProfileService().verifyMedicalRegistration(data)
        result.isSuccessful
    }

    /**
     * Each call asks the factory for the service. Whether that yields a shared instance depends on
     * ClientServiceFactory.
     */
    fun getProfileService() = clientServiceFactory.getService(ProfileService::class.java)

}
