/*
 * Keeps in-progress registration state on the device and forwards registration calls to
 * RegistrationControl. The user info is stored as Gson JSON in SharedPreferences, and its uuid
 * marks the active registration for email checks. Once register or recoverAccount succeeds,
 * database and media keys are created through SecurityRepository and database access is unlocked
 * on the Client.
 */
package com.lanvovo.android.registration.repository

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.lanvovo.android.Client
import com.lanvovo.android.control.CryptoControl
import com.lanvovo.android.control.RegistrationControl
import com.lanvovo.android.injection.entrypoints.repository.RegistrationRepositoryEntryPoint
import com.lanvovo.android.registration.data.model.RegUserInfo
import com.lanvovo.android.registration.data.model.RegistrationConfig
import com.lanvovo.android.security.repository.SecurityRepository
import com.lanvovo.android.util.AndroidUtils
import com.lanvovo.android.util.logInitialized
import com.lanvovo.protocol.Protos
import dagger.hilt.android.EarlyEntryPoints
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class RegistrationRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val client: Client,
    val registrationControl: RegistrationControl,
    private val sharedPreferences: SharedPreferences
) {
    var registrationConfig: RegistrationConfig? = null
    var loginWithDoctolib: Boolean = false

    /**
     * Resolved at construction; securityRepository is looked up through it on every read rather
     * than injected.
     */
    private val hiltEntryPoint: RegistrationRepositoryEntryPoint =
        EarlyEntryPoints.get(context, RegistrationRepositoryEntryPoint::class.java)

    init {
        logInitialized(RegistrationRepository::class.java)
    }

    val securityRepository: SecurityRepository
        get() = hiltEntryPoint.securityRepository()

    /**
     * Reads false when the key has never been written.
     */
    val isAccountRecoveryHistorySyncRequired
        get() = sharedPreferences.getBoolean("PREF_ACCOUNT_RECOVERY_HISTORY_SYNC_REQUIRED", false)

    /**
     * Parses the stored info on each read. When nothing valid is stored, it returns a fresh random
     * uuid that is not saved, so two reads can differ until persistRegUserInfo runs.
     */
    val activeRegistrationUuid: String
        get() = getPersistedRegUserInfo().uuid

    /**
     * Get saved regUserInfo or create a new RegUserInfo
     * @return the persisted or new RegUserInfo (phoneCountry default)
     */
    fun getPersistedRegUserInfo(): RegUserInfo {
        var regUserInfo: RegUserInfo? = null
        val savedUserInfoRaw = sharedPreferences.getString("PREF_REG_USER_INFO", null)
        if (savedUserInfoRaw != null) {
            try {
                regUserInfo = Gson().fromJson(savedUserInfoRaw, RegUserInfo::class.java)
            } catch (e: Exception) {
                // Unparseable JSON is removed, so later reads start over with a new RegUserInfo
                // instead of failing again.
                sharedPreferences.edit().remove("PREF_REG_USER_INFO").apply()
                Timber.w(e, "error retrieving saved reg_user_info")
            }
        }
        // Also covers stored JSON of null, which Gson parses to null.
        if (regUserInfo == null) {
            regUserInfo = RegUserInfo()
            regUserInfo.uuid = UUID.randomUUID().toString()
            regUserInfo.phoneCountry = AndroidUtils.getDefaultCountryIsoCode(context, true)
        }
        return regUserInfo
    }

    fun persistRegUserInfo(regUserInfo: RegUserInfo) {
        val jsonRegUserInfo = Gson().toJson(regUserInfo)
        // apply writes to disk in the background, but later reads in this process see the new
        // value at once.
        sharedPreferences.edit().putString("PREF_REG_USER_INFO", jsonRegUserInfo).apply()
    }

    suspend fun checkSecurityKey(
        securityKey: String,
        registrationToken: String,
        doctolibLogin: Boolean
    ) = withContext(Dispatchers.IO) {
        registrationControl.checkSecurityKey(securityKey, registrationToken, doctolibLogin)
    }

    suspend fun checkEmail(email: String) = withContext(Dispatchers.IO) {
        registrationControl.checkEmail(email, activeRegistrationUuid)
    }

    /**
     * Keys are generated only when the control returns a non-null result; a null result skips key
     * setup and is returned unchanged, and a failed key setup gives null too.
     */
    fun recoverAccount(request: Protos.Recovery.RecoverRequestV2, securityKey: String) =
        registrationControl.recoverAccount(request, securityKey)?.takeIf {
            generateKeys()
        }

    /**
     * Works like recoverAccount: the response is kept only when generateKeys returns true.
     */
    fun register(request: Protos.Registration.Request) =
        registrationControl.register(request)?.takeIf {
            generateKeys()
        }

    /**
     * generate the database and media keys and unlock database access; false when that fails
     */
    fun generateKeys(): Boolean {
        // The steps run in order. A CryptoException at any step skips the remaining steps and
        // returns false, but steps already done are not undone.
        try {
            securityRepository.generateDatabaseKey()
            client.cachedDatabaseKey
            client.unlockDatabaseAccess(client.databaseKeyRef)
            securityRepository.generateMediaKey()
        } catch (e: CryptoControl.CryptoException) {
            Timber.e(e, "Error generating passwords")
            return false
        }
        return true
    }
}
