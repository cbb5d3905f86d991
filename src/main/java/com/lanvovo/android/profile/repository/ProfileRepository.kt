/*
 * Connects profile, verification and sign-in screens to the backend ProfileService, which it gets
 * from ClientServiceFactory on each call. Unavailability options are kept in a list that is
 * refilled whenever the bootstrap flow emits a new response, while the default message and service
 * desk id are read straight from AccountControl's latest bootstrap response. Profile lookups
 * resolve the contact through ContactRepository before asking the service for the profile. Most
 * network methods turn failures into null or false, but the medical registration methods throw on
 * a failed response. The OIDC helpers fetch the discovery document, save a fresh AuthState to
 * SharedPreferences and build the authorization request.
 */
package com.lanvovo.android.profile.repository

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import com.lanvovo.android.Client
import com.lanvovo.android.ClientServiceFactory
import com.lanvovo.android.contacts.data.model.ContactInformation
import com.lanvovo.android.contacts.data.model.toContactInformation
import com.lanvovo.android.control.AccountControl
import com.lanvovo.android.data.mapper.convertTo
import com.lanvovo.android.data.model.QrCodeInfo
import com.lanvovo.android.data.model.QrCodeType
import com.lanvovo.android.data.model.UserProfileInfo
import com.lanvovo.android.profile.service.ProfileService
import com.lanvovo.android.profile.user.data.mapper.convertTo
import com.lanvovo.android.profile.verification.data.model.OIDCConfig
import com.lanvovo.android.protocol.util.toProtoByteString
import com.lanvovo.android.repository.ContactRepository
import com.lanvovo.android.repository.LanvovoRepository
import com.lanvovo.android.unavailability.data.model.UnavailabilityOption
import com.lanvovo.android.util.logInitialized
import com.lanvovo.android.util.resourceFlowWithoutRetry
import com.lanvovo.protocol.ContactsProto
import com.lanvovo.protocol.Protos
import com.lanvovo.protocol.QRCodeKt
import com.lanvovo.protocol.VerificationKt
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import timber.log.Timber

/**
 * The init block launches its collector in applicationScope, so the collection lasts as long as
 * that scope, not as long as this instance.
 */
class ProfileRepository @Inject constructor(
    private val context: Context,
    private val applicationScope: CoroutineScope,
    private val lanvovoRepository: LanvovoRepository,
    private val client: Client,
    private val accountControl: AccountControl,
    private val contactRepository: ContactRepository,
    private val clientServiceFactory: ClientServiceFactory,
    private val sharedPreferences: SharedPreferences
) {

    var photoData: ByteArray? = null

    /**
     * Refilled in place by syncWithBootstrap and never reassigned.
     */
    private val _unavailabilityOptions: MutableList<UnavailabilityOption> = mutableListOf()
    /**
     * Returns the live backing list, not a copy, so a reference a caller keeps will show later
     * bootstrap syncs.
     */
    val unavailabilityOptions: List<UnavailabilityOption>
        get() = _unavailabilityOptions

    private val authMutex = Mutex()

    /**
     * Null emissions are skipped, so the options keep their last values until a non-null bootstrap
     * response arrives.
     */
    init {
        applicationScope.launch {
            lanvovoRepository.bootstrapFlow.collect {
                if (it != null) {
                    Timber.d("bootstrap updated...")
                    syncWithBootstrap(it)
                }
            }
        }
        ProfileRepository::class.java.logInitialized()
    }

    private fun syncWithBootstrap(bootstrap: Protos.Bootstrap.Response) {
        val options = bootstrap.unavailabilityDefaultOptionsList.map {
            it.convertTo()
        }

        // Clearing before adding replaces the whole set, so an empty list in the bootstrap
        // response leaves no options.
        _unavailabilityOptions.clear()
        _unavailabilityOptions.addAll(options)
    }

    /**
     * Reads AccountControl's latest response, not the collected flow, and returns null if no
     * bootstrap response is there yet.
     */
    fun getUnavailabilityDefaultMessage(): String? {
        val bootstrapResponse = getLatestBootstrapResponse()
        Timber.d("getUnavailabilityDefaultMessage()....bootstrapResponse: $bootstrapResponse")
        return bootstrapResponse?.unavailabilityDefaultMessage
    }

    suspend fun retrieveUserProfile(forceRefresh: Boolean = false): UserProfileInfo? =
        retrieveUserProfile(null, forceRefresh)

    /**
     * Runs on the IO dispatcher, and any exception, including the DELETED check below, is logged
     * and turned into a null result.
     */
    suspend fun retrieveUserProfile(contactId: Long?, forceRefresh: Boolean): UserProfileInfo? = withContext(Dispatchers.IO) {
        Timber.d("retrieveUserProfile() called with userId: $contactId, forceRefresh: $forceRefresh")
        try {
            val profileService = getProfileService()
            // A null contactId means the signed-in user; for example, with contactId null and
            // client.userId 42, id is 42 and the no-argument endpoint is used.
            val id: Long = contactId ?: client.userId
            val contact = contactRepository.retrieveById(id, forceRefresh, null)
            // Throwing here sends a deleted contact down the same catch path as network errors. A
            // contact that is not found (null) does not throw and is passed on to convertTo as
            // null.
            if (contact?.contactStatus == ContactsProto.ContactList.Contact.ContactStatus.DELETED) throw IllegalStateException("Contact id: $contactId is DELETED")

            val userProfile = if (id == client.userId) {
                profileService.retrieveUserProfile()
            } else {
                profileService.retrieveUserProfile(id)
            }

            return@withContext userProfile.convertTo(id, contact)
        } catch (e: Exception) {
            Timber.e(e, "error while fetching user profile...userId: %d", contactId)
            return@withContext null
        }
    }

    /**
     * Null when there is no bootstrap response yet.
     */
    fun getServiceDeskUserId(): Long? {
        val bootstrapResponse = getLatestBootstrapResponse()
        return bootstrapResponse?.servicedeskId
    }

    /**
     * The request is built and sent only when the returned flow is collected, through
     * resourceFlowWithoutRetry.
     */
    fun scanQR(qrCodeInfo: QrCodeInfo) = resourceFlowWithoutRetry {
        Timber.d("scan QRCode called with: $qrCodeInfo")
        getProfileService().scanQR(
            QRCodeKt.scanRequest {
                when (qrCodeInfo.type) {
                    QrCodeType.URL -> {
                        url = qrCodeInfo.code
                    }
                    QrCodeType.DATA -> {
                        code = qrCodeInfo.code
                    }
                    else -> {

                    }
                }
            }
        )
    }

    suspend fun getMyContact(): ContactsProto.ContactList.Contact {
        val myId = client.userId
        // The !! throws NullPointerException when the user's own contact cannot be found, and
        // getMyContactInformation inherits this.
        return contactRepository.retrieveById(myId, false)!!
    }

    suspend fun getMyContactInformation(): ContactInformation {
        return getMyContact().toContactInformation()
    }

    /**
     * Returns false both for an unsuccessful response and for any exception.
     */
    suspend fun sendAdjustInfo(adjustParams: Protos.AdjustParams): Boolean = try {
        val response = getProfileService().sendAdjustInfo(adjustParams)
        response.isSuccessful
    } catch (e: Exception) {
        Timber.e(e, "error sending Adjust ids")
        false
    }

    suspend fun startVerification(analyticsContext: String): Protos.Verification.StartResponse? {
        Timber.d("startVerification() called...analyticsContext: $analyticsContext")
        return try {
            val request = VerificationKt.startRequest {
                context = analyticsContext
                // Declares the verification flows this client can handle, so the server can pick
                // one of them.
                supportedFlows.addAll(
                    listOf(
                        Protos.Verification.VerificationFlow.IXSAFEN,
                        Protos.Verification.VerificationFlow.MEDICAL_REGISTRATION
                    )
                )
            }
            val response = getProfileService().startVerification(request, false, false)
            Timber.d("startVerification() result: $response")
            val startResponse = response.body()
            Timber.d("startVerification() result: $startResponse")
            // Whatever body() yields is returned; only exceptions are mapped to null here.
            startResponse
        } catch (e: Exception) {
            Timber.e(e, "error while starting verification")
            null
        }
    }

    /**
     * revoke picks the revoke endpoint over the plain fetch; both return the new scan request, or
     * null on failure.
     */
    suspend fun retrieveMyContactQRCode(revoke: Boolean = false): ContactsProto.QRCode.ScanRequest? {
        Timber.d("retrieveMyContactQRCode() called...revoke: $revoke")
        return try {
            getProfileService().run {
                if (revoke) {
                    revokeMyContactQRCode()
                } else {
                    retrieveMyContactQRCode()
                }
            }

        } catch (e: Exception) {
            Timber.e(e, "error while retrieveMyContactQRCode...revoke: $revoke")
            null
        }
    }

    suspend fun verifyMedicalRegistration(countryCode: String, registryId: Int, registrationString: String? = null, authorizationCode: String? = null) {
        Timber.d("verifyMedicalRegistration() called")
        getProfileService().verifyMedicalRegistration(
            VerificationKt.medicalRegistrationResult {
                this.countryCode = countryCode
                this.registryId = registryId

                // registrationString wins when it is set. Otherwise authorizationCode must be
                // non-null, or the !! throws before the request is sent.
                when {
                    registrationString != null -> {
                        this.registrationString = registrationString
                    }
                    else -> {
                        this.authorizationCode = authorizationCode!!
                    }
                }
            }
        ).let { check(it.isSuccessful) { "verifyMedicalRegistration failed" } }
    }

    suspend fun verifyMedicalRegistration(countryCode: String, registrationPhoto: ByteArray?) {
        Timber.d("verifyMedicalRegistration() called")
        getProfileService().verifyMedicalRegistration(
            VerificationKt.medicalRegistrationResult {
                this.countryCode = countryCode
                // registryId is not set in this variant, and a null photo sends only the country
                // code.
                registrationPhoto?.let { this.registrationPhoto = it.toProtoByteString() }
            }
        ).let { check(it.isSuccessful) { "verifyMedicalRegistration failed" } }
    }

    suspend fun authenticate(request: Protos.MultiFactorAuth.Request) = getProfileService().authenticate(request).body()

    /**
     * Returns the response's success flag; exceptions from the service are not caught and reach
     * the caller.
     */
    suspend fun skipMedicalRegistration(): Boolean {
        Timber.d("skipMedicalRegistration() called")
        return getProfileService()
            .verifyMedicalRegistration(
                VerificationKt.medicalRegistrationResult {
                    skipped = true
                }
            ).isSuccessful
    }

    /**
     * Same contract as skipMedicalRegistration, but sends the no-registration flag.
     */
    suspend fun noMedicalRegistration(): Boolean {
        Timber.d("noMedicalRegistration() called")
        return getProfileService()
            .verifyMedicalRegistration(
                VerificationKt.medicalRegistrationResult {
                    noRegistration = true
                }
            ).isSuccessful
    }

    fun getProfileService(): ProfileService = clientServiceFactory.getService(ProfileService::class.java)

    private fun getLatestBootstrapResponse(): Protos.Bootstrap.Response? = accountControl.latestBootstrapResponse

    suspend fun acceptDlTlc(): Boolean = getProfileService().acceptDlTnc().isSuccessful

    private var authService: AuthorizationService? = null

    /**
     * Creates the AuthorizationService on first use only, so only the Context passed on that first
     * call is used.
     */
    fun getAuthService(context: Context): AuthorizationService {
        ensureAuthService(context)
        return authService!!
    }

    private fun ensureAuthService(context: Context) {
        if (authService == null) {
            authService = AuthorizationService(context)
        }
    }

    /**
     * Builds the request but does not send it. A discovery failure throws AuthorizationException
     * from fetchServiceConfiguration, and a missing configuration throws IllegalStateException.
     */
    suspend fun obtainAuthorizationCode(config: OIDCConfig): AuthorizationRequest {
        val authorizationServiceConfiguration: AuthorizationServiceConfiguration? =
            fetchServiceConfiguration(config.discoveryUrl)

        if (authorizationServiceConfiguration == null) throw IllegalStateException("authorizationServiceConfiguration == null")

        val authState = AuthState(authorizationServiceConfiguration)
        // Saves a new AuthState for this configuration before the request exists, replacing any
        // state stored earlier.
        storeAuthState(authState)
        val builder = AuthorizationRequest.Builder(
            authorizationServiceConfiguration,
            config.clientId,
            "code",
            Uri.parse(config.redirectUri)
        )

        // Scopes are joined with spaces, for example ["openid", "profile"] becomes "openid
        // profile"; with null scopes no scope is set.
        config.scopes?.let { builder.setScope(it.joinToString(" ")) }

        return builder
            .setAdditionalParameters(config.additionalParams)
            .setCodeVerifier(null)
            .build()
    }

    // Wraps the callback-based AppAuth discovery fetch in a coroutine.
    suspend fun fetchServiceConfiguration(uriString: String): AuthorizationServiceConfiguration? {
        return withContext(Dispatchers.IO) {
            // The AppAuth callback resumes the continuation exactly once, either with the config
            // or with the exception, which is then rethrown to the caller.
            suspendCoroutine { continuation ->
                val uri = Uri.parse(uriString)
                AuthorizationServiceConfiguration.fetchFromUrl(uri) { config: AuthorizationServiceConfiguration?, ex: AuthorizationException? ->
                    if (ex != null) {
                        continuation.resumeWithException(ex)
                    } else {
                        continuation.resume(config)
                    }
                }
            }
        }
    }

    fun storeAuthState(authState: AuthState) {
        val jsonString = authState.jsonSerializeString()
        // apply() writes in the background, and each call overwrites the single stored JSON value.
        sharedPreferences.edit().putString(AUTH_STATE_PREF_KEY, jsonString).apply()
    }

    companion object {
        private const val AUTH_STATE_PREF_KEY = "auth_state_pref_key"
    }

}
