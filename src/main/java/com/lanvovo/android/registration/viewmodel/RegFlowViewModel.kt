/*
 * Collects the answers that registration and account-recovery screens gather into one shared set
 * of mutable fields, then turns them into protobuf requests for the repository. setupConfiguration
 * must run before any progress report, and before registering with terms agreed, because both read
 * the lateinit registrationConfig. register and recoverAccount launch in viewModelScope and do key
 * handling and the network call on Dispatchers.IO. They then switch back to the main thread, where
 * they update preferences, run deferredSettingsUpdate and publish a success or fail state through
 * LiveData. Observers reset those states with onRegisterIdle or onRecoverIdle once they have
 * handled them.
 */
package com.lanvovo.android.registration.viewmodel

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.text.TextUtils
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.protobuf.ByteString
import com.lanvovo.android.control.CryptoControl.CryptoException
import com.lanvovo.android.control.CryptoControl.NoKeyStoredException
import com.lanvovo.android.registration.data.model.ProfessionCategory
import com.lanvovo.android.registration.data.model.RecoverState
import com.lanvovo.android.registration.data.model.RegState
import com.lanvovo.android.registration.data.model.RegStep
import com.lanvovo.android.registration.data.model.RegUserInfo
import com.lanvovo.android.registration.data.model.RegistrationConfig
import com.lanvovo.android.registration.repository.RegistrationRepository
import com.lanvovo.android.registration.viewmodel.models.RegFlowType
import com.lanvovo.android.repository.LanvovoRepository
import com.lanvovo.android.settings.repository.PersistentSettingsRepository
import com.lanvovo.android.util.AppInfoUtils
import com.lanvovo.android.util.EncodingUtils
import com.lanvovo.android.util.copyPropsFrom
import com.lanvovo.android.util.isTabletUser
import com.lanvovo.android.util.resourceFlow
import com.lanvovo.android.util.resourceFlowWithoutRetry
import com.lanvovo.protocol.AnalyticsProtos.Analytics.RegistrationProgress
import com.lanvovo.protocol.AnalyticsProtos.Analytics.RegistrationProgress.Screen
import com.lanvovo.protocol.Protos.AdjustParams
import com.lanvovo.protocol.Protos.Bootstrap.Response as BootstrapResponse
import com.lanvovo.protocol.Protos.ClientType
import com.lanvovo.protocol.Protos.Recovery.RecoverRequestV2
import com.lanvovo.protocol.Protos.Recovery.RecoveryResponseV2
import com.lanvovo.protocol.Protos.Registration.Request as RegistrationRequest
import com.lanvovo.protocol.Protos.Registration.Response as RegistrationResponse
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Most fields are plain public vars that screens write one after another, so any request or report
 * carries whatever has been set by the time it is built. The LiveData fields are written with
 * value, which LiveData only allows on the main thread; viewModelScope runs on the main
 * dispatcher.
 */
@Keep
class RegFlowViewModel(
    val uuid: String,
    val sharedPreferences: SharedPreferences,
    private val registrationRepository: RegistrationRepository,
    private val persistentSettingsRepository: PersistentSettingsRepository,
    private val lanvovoRepository: LanvovoRepository
) : ViewModel() {

    /**
     * Stores the flag on the repository rather than here, so toRecoverRequestV2 reads it back from
     * the repository when the recovery request is built.
     */
    fun loginWithDoctolib(doctolibLogin: Boolean) {
        registrationRepository.loginWithDoctolib = doctolibLogin
    }

    //keys
    var publicKey: ByteArray? = null
    var publicSigningKey: ByteArray? = null

    //state data passed around between the registration screens
    var email: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var countryName: String? = null
    var countryCode: Int? = null
    var headline: String? = null
    var profession: Int? = null
    var regFlowType = RegFlowType.Default
    var pin: CharArray? = null
    var authToken: String? = null
    var registrationToken: String? = null
    var username: String? = null
    var phoneCountry: String? = null
    var phoneNumber: String? = null
    var hasVerificationCode = false
    var allowSkipPhone = false
    var termsAgreed = false
    /**
     * Holds the last non-null bootstrap response seen by the init collector;
     * latestBootstrapResponse returns null until the first one arrives.
     */
    private var bootstrapResponse: BootstrapResponse? = null
    var secureNotifications: Boolean? = null
    var hasTabletLogin = false

    //special parameters for analytics
    var isLoginFlow: Boolean = false
    var incomingLink: String? = null
    var attribution: String? = null

    /**
     * Assigned only in setupConfiguration; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var registrationConfig: RegistrationConfig
        private set
    /**
     * Written from the loadAdjustParams callback and read through the adjustParams getter; the
     * AtomicReference makes the write visible to a reader on any thread.
     */
    private val _adjustParamsRef = AtomicReference<AdjustParams?>(null)
    /**
     * Invoked after a successful register or recoverAccount, once persistent settings have been
     * resynced; null means there is nothing to run.
     */
    var deferredSettingsUpdate: (() -> Unit)? = null

    lateinit var professionCategories: List<ProfessionCategory>
        private set
    val activeScreen = MutableLiveData<Screen>()
    /**
     * Starts as false in init, and readers compare with == true, so a null value also counts as
     * not in training.
     */
    val inTraining = MutableLiveData<Boolean>()
    var securityKey: String? = null


    init {
        inTraining.value = false
        // The collector lives as long as the ViewModel and keeps only non-null emissions, so a
        // later null never clears a stored response.
        viewModelScope.launch {
            lanvovoRepository.bootstrapFlow.filter {
                it != null
            }.collect {
                bootstrapResponse = it
            }
        }
    }

    fun latestBootstrapResponse(): BootstrapResponse? {
        return bootstrapResponse
    }

    val adjustParams: AdjustParams?
        get() = _adjustParamsRef.get()

    private val _step = MutableLiveData<RegStep>()
    val step: LiveData<RegStep>
        get() = _step

    private val _registerState = MutableLiveData<RegState>()
    val registerState: LiveData<RegState>
        get() = _registerState

    /**
     * LiveData notifies observers on every assignment, even with an equal value, so the check
     * avoids a redundant null emission once the state is already idle.
     */
    fun onRegisterIdle() {
        if (_registerState.value != null) {
            _registerState.value = null
        }
    }

    private val _recoverState = MutableLiveData<RecoverState>()
    val recoverState: LiveData<RecoverState>
        get() = _recoverState

    /**
     * Same reset as onRegisterIdle, for the recovery state.
     */
    fun onRecoverIdle() {
        if (_recoverState.value != null) {
            _recoverState.value = null
        }
    }

    fun isNameProvided(): Boolean {
        // TextUtils.isEmpty is true for both null and "", so a blank-free but empty name still
        // counts as missing.
        return !TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName)
    }

    /**
     * Also marks the repository as registering and starts loading the parameters asynchronously;
     * until the callback fires, adjustParams stays null.
     */
    fun setupConfiguration(context: Context, config: RegistrationConfig) {
        Timber.d("setupConfiguration() called: $config")
        this.registrationConfig = config
        this.professionCategories = config.professionTree
        lanvovoRepository.setRegistering(true)
        lanvovoRepository.loadAdjustParams(context) { adjustId, gpsAdid ->
            val params = com.lanvovo.protocol.adjustParams {
                this.adjustId = adjustId
                this.gpsAdid = gpsAdid
            }

            _adjustParamsRef.set(params)
        }
    }

    fun setStep(regStep: RegStep) {
        // Keeping activeScreen in step with the registration step lets toRegistrationProgress
        // report the screen without an override.
        _step.value = regStep
        setActiveScreen(regStep.screen)
    }

    val currentStep: RegStep?
        get() = _step.value

    private val _selectedCategory = MutableLiveData<ProfessionCategory>()
    val selectedCategory: LiveData<ProfessionCategory>
        get() = _selectedCategory

    fun selectCategory(category: ProfessionCategory?) {
        _selectedCategory.value = category
    }

    fun selectProfessionId(id: Int) {
        profession = id
    }

    /**
     * Persists all available profile data to [RegistrationRepository].
     */
    fun persist() {
        val regUserInfo = RegUserInfo()
        regUserInfo.copyPropsFrom(this)
        registrationRepository.persistRegUserInfo(regUserInfo)
    }

    /**
     * The default argument is read when register is called, so a call made before the parameter
     * callback has fired sends no parameters.
     */
    fun register(context: Context, adjustParams: AdjustParams? = this.adjustParams) {
        viewModelScope.launch {
            val registrationResponse = getRegistrationResponse(context, adjustParams)
            // A null response comes either from a key storage failure in getRegistrationResponse
            // or from the repository call itself.
            if (registrationResponse == null) {
                // Registration failed already.
                _registerState.value = RegState.REGISTRATION_FAIL
            } else {
                Timber.d("Registration completed!")

                // Sync persistent settings after registration:
                persistentSettingsRepository.resyncPersistentSettings()

                // Persist preference changes.
                val sharedPreferencesEditor = sharedPreferences.edit()

                // With secure notifications the strict privacy preference is removed, otherwise it is turned off
                if (secureNotifications == true) {
                    // Removing the key makes later reads fall back to their default, whereas the
                    // other branch stores an explicit false.
                    sharedPreferencesEditor.remove("strict_privacy")
                } else {
                    sharedPreferencesEditor.putBoolean("strict_privacy", false)
                }

                // reset the flag for sending new adjust ids
                sharedPreferencesEditor.putBoolean("PREF_SEND_NEW_ADJUST_IDS_REQUIRED", false)
                // store registration version info
                sharedPreferencesEditor.putString("PREF_APP_VERSION_AT_REGISTRATION_AS_STRING", AppInfoUtils.getAppVersionName(context))
                // apply writes to memory at once and to disk in the background, so the success
                // state is published without waiting for the disk write.
                sharedPreferencesEditor.apply()

                // Execute the deferred settings update.
                executeDeferredSettingsUpdate()

                _registerState.value = RegState.REGISTRATION_SUCCESS
            }
        }
    }

    /**
     * Unlike register, the success state here is posted before the preference write, and no
     * privacy or version preferences are touched.
     */
    fun recoverAccount(context: Context, adjustParams: AdjustParams? = this.adjustParams) {
        viewModelScope.launch {
            val recoveryResponse = getRecoverResponse(context, adjustParams)

            if (recoveryResponse == null) {
                // Recovery failed already.
                _recoverState.value = RecoverState.RECOVER_FAIL
            } else {
                Timber.d("Account recover completed!")
                persistentSettingsRepository.resyncPersistentSettings()
                executeDeferredSettingsUpdate()
                _recoverState.value = RecoverState.RECOVER_SUCCESS

                // reset the flag for sending new adjust ids
                sharedPreferences.edit().putBoolean("PREF_SEND_NEW_ADJUST_IDS_REQUIRED", false).apply()
            }
        }
    }

    /**
     * Runs on the main thread because both callers invoke it after withContext has returned.
     */
    private fun executeDeferredSettingsUpdate() {
        Timber.d("executeDeferredSettingsUpdate()")
        deferredSettingsUpdate?.invoke()
    }

    private suspend fun getRecoverResponse(
        context: Context,
        adjustParams: AdjustParams?
    ): RecoveryResponseV2? {
        // Recovery always generates a new signing key and leaves publicKey as it was; only the
        // signing key goes into the request.
        return withContext(Dispatchers.IO) {
            // generate a fresh signing key for the recovered account
            val securityRepository = registrationRepository.securityRepository
            securityRepository.generateSigningKey()
            publicSigningKey = securityRepository.getPublicSigningKey()?.toBytes()
            // Called after publicSigningKey is updated, and on the IO thread.
            persist()
            val recoverRequestV2 = toRecoverRequestV2(context, adjustParams)
            // Requires securityKey to be set before recoverAccount is called; a null value throws
            // here and the coroutine fails instead of posting RECOVER_FAIL.
            registrationRepository.recoverAccount(recoverRequestV2, `securityKey`!!)
        }
    }

    private suspend fun getRegistrationResponse(
        context: Context,
        adjustParams: AdjustParams?
    ): RegistrationResponse? {
        return withContext(Dispatchers.IO) {
            // if keys aren't in storage generate and store them, otherwise restore them
            val securityRepository = registrationRepository.securityRepository

            // First registration generates and stores a new key pair; a later attempt reuses the
            // stored keys, so a retried registration presents the same public keys.
            if (!securityRepository.areKeysAvailableInStorage()) {
                securityRepository.generateKeys()
                try {
                    securityRepository.storeKeys()
                } catch (e: CryptoException) {
                    // Keys that cannot be stored would exist only for this process, so registration
                    // does not go on.
                    Timber.e(e)
                    return@withContext null
                }
            } else {
                try {
                    // If restore throws NoKeyStoredException, execution still continues, and
                    // publicKey and publicSigningKey may end up null and be left out of the
                    // request.
                    securityRepository.restoreKeys()
                } catch (e: NoKeyStoredException) {
                    // this should never happen as we checked for its availability beforehand
                    Timber.e(e)
                } catch (e: CryptoException) {
                    Timber.e(e)
                    return@withContext null
                }
            }

            // The keys are converted to raw bytes here so that toRegistrationRequest can wrap them
            // in ByteString.
            publicKey = securityRepository.getPublicKey()?.toBytes()
            publicSigningKey = securityRepository.getPublicSigningKey()?.toBytes()

            val registrationRequest =
                toRegistrationRequest(context, adjustParams)

            registrationRepository.register(registrationRequest)
        }
    }

    /**
     * Builds an analytics snapshot of the current answers; the null checks matter because protobuf
     * Java setters throw on null. It reads registrationConfig, so setupConfiguration must have run
     * first.
     */
    fun toRegistrationProgress(
        context: Context,
        screenIdOverrider: Screen?
    ): RegistrationProgress {
        val builder = RegistrationProgress.newBuilder()
        builder.uuid = uuid
        incomingLink?.also { builder.incomingLink = it }
        registrationConfig.experimentTag?.also { builder.experimentTag = it }
        // The install referrer is copied into the field on first use, so it sticks afterwards: if
        // attribution is null and the preference holds "x", attribution becomes "x" for this and
        // every later report.
        attribution = attribution
                ?: sharedPreferences.getString("PREF_INSTALL_REFERRER", null)

        attribution?.also { builder.attribution = it }
        // With no override and no screen set yet, the !! throws a NullPointerException.
        builder.activeScreen = screenIdOverrider ?: currentActiveScreen()!!
        builder.isLoginFlow = isLoginFlow
        builder.buildNumber = AppInfoUtils.getAppVersionCode(context)
        builder.appVersion = AppInfoUtils.getAppVersionName(context)
        builder.osVersion = Build.VERSION.RELEASE
        builder.phoneModel = Build.MODEL
        firstName?.also { builder.firstName = it }
        lastName?.also { builder.lastName = it }
        profession?.also { builder.profession = it }
        email?.also { builder.email = it }
        phoneNumber?.also { builder.phoneNumber = it }
        phoneCountry?.also { builder.phoneCountry = it }
        builder.hasVerificationCode = hasVerificationCode
        builder.hasTabletLogin = hasTabletLogin
        // Reports the training flag as false when the LiveData is unset.
        builder.inTraining = inTraining.value == true
        headline?.also { builder.headline = it }
        builder.clientType = ClientType.ANDROID_LIVE

        return builder.build()
    }

    fun setActiveScreen(screen: Screen) {
        activeScreen.value = screen
    }

    fun currentActiveScreen(): Screen? {
        return activeScreen.value
    }

    /**
     * Clears only these four profile fields; phone, headline, tokens and keys are kept.
     */
    fun resetSensitiveData() {
        firstName = null
        lastName = null
        profession = null
        email = null
    }

    /**
     * Every optional string is checked with TextUtils.isEmpty before it is set, which skips both
     * null, which the protobuf setters would reject, and empty values.
     */
    private fun toRecoverRequestV2(
        context: Context,
        adjustParams: AdjustParams?
    ): RecoverRequestV2 {
        val builder = RecoverRequestV2.newBuilder()

        val appVersionName = AppInfoUtils.getAppVersionName(context)
        if (!TextUtils.isEmpty(appVersionName)) {
            builder.appVersion = appVersionName
        }

        builder.buildNumber = AppInfoUtils.getAppVersionCode(context)

        val osVersion = Build.VERSION.RELEASE
        if (!TextUtils.isEmpty(osVersion)) {
            builder.osVersion = osVersion
        }

        val phoneModel = Build.MODEL
        if (!TextUtils.isEmpty(phoneModel)) {
            builder.phoneModel = phoneModel
        }

        builder.clientType = ClientType.ANDROID_LIVE

        if (!TextUtils.isEmpty(authToken)) {
            builder.upAuthToken = authToken
        }
        builder.tablet = context.resources.isTabletUser()

        if (!TextUtils.isEmpty(registrationToken)) {
            builder.setRegistrationToken(registrationToken)
        }
        // Read from the repository, where loginWithDoctolib stored it.
        builder.loginWithDoctolib = registrationRepository.loginWithDoctolib

        // Attach the public signing key
        publicSigningKey?.also {
            builder.publicSignKey = ByteString.copyFrom(it)
        }

        // uuid is non-null by type, so this only skips an empty string.
        if (!TextUtils.isEmpty(uuid)) {
            builder.registrationUuid = uuid
        }

        // The request carries only the lowercase-independent hex form of the key's SHA-256 digest
        // as produced by convertToHex; the raw key is passed separately to
        // registrationRepository.recoverAccount.
        if (!TextUtils.isEmpty(`securityKey`)) {
            val hashed = EncodingUtils.sha256(`securityKey`)
            // sha256 returns a nullable value, and the !! turns a null digest into a
            // NullPointerException.
            val stringHex = hashed!!.let {
                EncodingUtils.convertToHex(it)
            }
            builder.securityKeySha256 = stringHex
        }

        if (adjustParams != null) {
            builder.setAdjustParams(adjustParams)
        }

        return builder.build()
    }

    /**
     * Mirrors toRecoverRequestV2, but also adds the profile fields, both public keys and the
     * accepted terms.
     */
    private fun toRegistrationRequest(
        context: Context,
        adjustParams: AdjustParams?
    ): RegistrationRequest {
        val builder = RegistrationRequest.newBuilder()

        // set inTraining status from the current training flag
        builder.inTraining = inTraining.value == true

        val appVersionName = AppInfoUtils.getAppVersionName(context)
        if (!TextUtils.isEmpty(appVersionName)) {
            builder.appVersion = appVersionName
        }

        builder.buildNumber = AppInfoUtils.getAppVersionCode(context)

        val osVersion = Build.VERSION.RELEASE
        if (!TextUtils.isEmpty(osVersion)) {
            builder.osVersion = osVersion
        }

        val phoneModel = Build.MODEL
        if (!TextUtils.isEmpty(phoneModel)) {
            builder.phoneModel = phoneModel
        }

        builder.clientType = ClientType.ANDROID_LIVE

        if (!TextUtils.isEmpty(authToken)) {
            builder.upAuthToken = authToken
        }
        builder.tablet = context.resources.isTabletUser()

        if (!TextUtils.isEmpty(firstName)) {
            builder.firstName = firstName
        }

        if (!TextUtils.isEmpty(lastName)) {
            builder.lastName = lastName
        }

        if (!TextUtils.isEmpty(email)) {
            builder.email = email
        }

        // profession is an Int, so a selected id of 0 is still sent; only null is skipped.
        profession?.also {
            builder.profession = it
        }

        if (!TextUtils.isEmpty(registrationToken)) {
            builder.setRegistrationToken(registrationToken)
        }

        if (!TextUtils.isEmpty(headline)) {
            builder.headline = headline
        }

        publicKey?.also {
            builder.setPublicBoxKey(ByteString.copyFrom(it))
        }

        publicSigningKey?.also {
            builder.setPublicSignKey(ByteString.copyFrom(it))
        }

        if (!TextUtils.isEmpty(uuid)) {
            builder.registrationUuid = uuid
        }

        if (adjustParams != null) {
            builder.setAdjustParams(adjustParams)
        }

        // The terms id is sent only when the user agreed and the configuration has terms data with
        // an id; termsAgreed being false skips the registrationConfig read altogether.
        if (termsAgreed) {
            registrationConfig.termsData?.termsId?.also {
                builder.acceptedTermsId = it
            }
        }

        return builder.build()
    }

    /**
     * registrationToken must be set before this is called, or the !! throws inside the flow. The
     * loginWithDoctolib argument is passed straight through rather than read from the repository,
     * and each call returns a new LiveData that starts the check once it is observed.
     */
    fun checkSecurityKey(securityKey: String, loginWithDoctolib: Boolean) =
        resourceFlowWithoutRetry {
            registrationRepository.checkSecurityKey(
                securityKey,
                registrationToken!!,
                loginWithDoctolib
            )
        }.asLiveData()

    /**
     * Unlike checkSecurityKey, this is built on resourceFlow rather than resourceFlowWithoutRetry;
     * each call likewise yields a fresh LiveData.
     */
    fun checkEmail(emailAddress: String) = resourceFlow {
        registrationRepository.checkEmail(emailAddress)
    }.asLiveData()

}
