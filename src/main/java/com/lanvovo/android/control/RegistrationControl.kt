/*
 * Drives account onboarding against the server: multi-factor authentication, verification codes,
 * registration, recovery with a security key, and restoring message history afterwards. Each
 * network method builds a protobuf request and runs the Retrofit call synchronously on the
 * caller's thread. Failures become a Resource error or a null result instead of propagating.
 * Successful register and recoverAccount write the user id, key version and timestamp to shared
 * preferences. Recovery also stores decrypted keys and sets a history-sync flag, which
 * downloadHistory clears once the history download succeeds, so recoverAccount must run before
 * downloadHistory.
 */
package com.lanvovo.android.control

import android.content.Context
import android.content.SharedPreferences

import com.google.protobuf.InvalidProtocolBufferException
import com.lanvovo.android.Client
import com.lanvovo.android.ClientServiceFactory
import com.lanvovo.android.client.repository.EnvelopeRepository
import com.lanvovo.android.patientcases.repo.PatientCasesCache
import com.lanvovo.android.patientcases.repo.convertTo
import com.lanvovo.android.patientcases.service.PatientCasesService
import com.lanvovo.android.protocol.handlers.MessageEnvelopeHandler
import com.lanvovo.android.repository.ChatRepository
import com.lanvovo.android.service.RegistrationService
import com.lanvovo.android.util.AppInfoUtils
import com.lanvovo.android.util.EncodingUtils
import com.lanvovo.android.util.Resource
import com.lanvovo.android.util.io.RetrofitUtils
import com.lanvovo.protocol.HistoryProtos
import com.lanvovo.protocol.Protos

import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import java.security.spec.KeySpec
import java.util.concurrent.TimeUnit

import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient

import okio.ByteString
import okio.ByteString.Companion.toByteString

import retrofit2.converter.protobuf.ProtoConverterFactory

import timber.log.Timber

/**
 * The constructor-injected collaborators are kept as public fields, and the class is open so a
 * subclass can supply a different RegistrationService through initRegistrationService.
 */
open class RegistrationControl @Inject constructor(
        val context: Context,
        val sharedPreferences: SharedPreferences,
        val client: Client,
        val envelopeRepository: EnvelopeRepository,
        val chatRepository: ChatRepository,
        val patientCasesCache: PatientCasesCache,
        clientServiceFactory: ClientServiceFactory) {

    /**
     * Initialised during construction by calling an open function, so an override runs before the
     * subclass's own fields are initialised and must not depend on them.
     */
    val registrationService: RegistrationService = initRegistrationService(clientServiceFactory)

    /**
     * Default path asks the injected factory for the service; because registrationService is a
     * val, overriding this is the only way to replace it.
     */
    open fun initRegistrationService(clientServiceFactory: ClientServiceFactory): RegistrationService {
        return clientServiceFactory.getService(RegistrationService::class.java)
    }

    /**
     * The response body is wrapped in Resource.success even when Retrofit returns null for an
     * error status. Any thrown exception, including a null id or secret rejected by the protobuf
     * builder, becomes Resource.error.
     */
    fun authenticate(regContext: Protos.MultiFactorAuth.Context, id: String?, secret: String?): Resource<Protos.MultiFactorAuth.Response?> {
        Timber.d("authenticate() called...regContext: %s", regContext)

        return try {
            val requestBuilder = Protos.MultiFactorAuth.Request.newBuilder()
            requestBuilder.context = regContext
            requestBuilder.id = id

            // Only password logins send a digest: the secret is SHA-256 hashed and hex encoded.
            // Other contexts pass the secret through unchanged.
            if (regContext == Protos.MultiFactorAuth.Context.USER_PASSWD) {
                requestBuilder.secret = EncodingUtils.convertToHex(EncodingUtils.sha256(secret))
            } else {
                requestBuilder.secret = secret
            }

            val request = requestBuilder.build()

            Resource.success(registrationService.authenticate(request).execute().body() as Protos.MultiFactorAuth.Response?)
        } catch (e: Exception) {
            Timber.e(e, "network error on authenticate()")
            Resource.error(e)
        }
    }

    fun requestVerificationCode(phoneNumber: String, verificationType: Protos.Registration.VerificationCodeRequest.Type, registrationUuid: String, captchaResponseToken: String?): Resource<Protos.Registration.VerificationCodeResponse?> {
        Timber.d("requestVerificationCode() called with phoneNumber: $phoneNumber, type: $verificationType, captchaResponseToken: $captchaResponseToken")

        return try {
            val requestBuilder = Protos.Registration.VerificationCodeRequest.newBuilder()
                    .setPhoneNumber(phoneNumber)
                    .setType(verificationType)

            // the client type is always reported as ANDROID_LIVE
            requestBuilder.clientType = Protos.ClientType.ANDROID_LIVE

            requestBuilder.registrationUuid = registrationUuid

            // The captcha token is set only when present, because generated protobuf string
            // setters throw on null.
            if (captchaResponseToken != null) {
                requestBuilder.captchaResponseToken = captchaResponseToken
            }

            // Fixed build number sent with every verification request, independent of the
            // installed version code that register stores.
            requestBuilder.buildNumber = 18235

            val request = requestBuilder.build()

            Resource.success(registrationService.requestVerificationCode(request).execute().body() as Protos.Registration.VerificationCodeResponse?)
        } catch (e: Exception) {
            Timber.e(e, "error while requesting verification code")
            Resource.error(e)
        }
    }

    /**
     * Unlike authenticate, this returns null on any failure, so callers cannot tell a network
     * error from an empty response body.
     */
    fun register(request: Protos.Registration.Request?): Protos.Registration.Response? {
        Timber.d("register() called with: %s", request)

        var result: Protos.Registration.Response? = null

        try {
            val response = registrationService.register(request).execute().body() as Protos.Registration.Response?
            if (response != null) {
                val userId = response.userId
                val keyVersion = response.keyVersion

                // A single apply stores the id, key version, timestamp and build code together,
                // and drops PREF_REG_USER_INFO in the same edit.
                sharedPreferences.edit()
                        .putLong("PREF_USERID", userId)
                        .putLong("PREF_KEYVERSION", keyVersion)
                        .putLong("PREF_REGISTER_TIMESTAMP", System.currentTimeMillis())
                        .putInt("PREF_LAST_BUILD_VERSION_CODE", AppInfoUtils.getAppVersionCode(context))
                        .remove("PREF_REG_USER_INFO")
                        .apply()

                result = response
            }
        } catch (e: Exception) {
            Timber.e(e, "error registering")
        }

        Timber.d("register() ended with result: %s", result)

        return result
    }

    /**
     * Milliseconds since the epoch of the last successful register or recoverAccount, or -1 if
     * neither has completed.
     */
    val registrationTime: Long
        get() {
            return sharedPreferences.getLong("PREF_REGISTER_TIMESTAMP", -1)
        }

    /**
     * The server returns an encrypted key bundle, which is decrypted locally with securityKey and
     * stored. Web access is then authorised and the cloud synced, and only after that are
     * preferences written. Any exception, such as a wrong key failing decryption or parsing, is
     * logged and yields null, and steps already done are not undone.
     */
    fun recoverAccount(request: Protos.Recovery.RecoverRequestV2?, securityKey: String): Protos.Recovery.RecoveryResponseV2? {
        Timber.d("recoverAccount() called with: %s ", request)

        var result: Protos.Recovery.RecoveryResponseV2? = null

        try {
            val response = registrationService.recoverAccount(request).execute().body() as Protos.Recovery.RecoveryResponseV2?
            if (response != null) {
                val userId = response.userId
                val keyVersion = response.keyVersion

                val keys = recoverKeys(response.encryptedKeyBundle.toByteArray(), securityKey!!)
                client.cryptoRepository.storeRecoveredKeys(keys.privateBoxKey.toByteArray(), null, keys.cloudKey.toByteArray())
                client.cloudControl.markWebAccessAsAuthorized()
                client.cloudControl.syncWithCloud()

                // Setting PREF_ACCOUNT_RECOVERY_HISTORY_SYNC_REQUIRED marks history as still to be
                // restored until downloadHistory succeeds.
                sharedPreferences.edit()
                        .putLong("PREF_USERID", userId)
                        .putLong("PREF_KEYVERSION", keyVersion)
                        .putLong("PREF_REGISTER_TIMESTAMP", System.currentTimeMillis())
                        .putBoolean("PREF_ACCOUNT_RECOVERY_HISTORY_SYNC_REQUIRED", true)
                        .putInt("PREF_LAST_BUILD_VERSION_CODE", AppInfoUtils.getAppVersionCode(context))
                        .remove("PREF_REG_USER_INFO")
                        .apply()

                result = response
            }

        } catch (e: Exception) {
            Timber.e(e, "error recovering account")
        }

        Timber.d("recoverAccount() ended with result: %s", result)

        return result
    }

    @Throws(InvalidProtocolBufferException::class)
    fun recoverKeys(key: ByteArray, pass: String): Protos.Recovery.KeyBundleV2 {
        val decryptKeyString: ByteString = key.toByteString()

        // The blob is a 24-byte salt, then a 24-byte nonce, then the ciphertext. For example, a
        // 100-byte blob gives salt 0..23, nonce 24..47 and 52 bytes of ciphertext. A blob shorter
        // than 48 bytes makes substring throw.
        val salt: ByteArray = decryptKeyString.substring(0, 24).toByteArray()
        val nonce: ByteArray = decryptKeyString.substring(24, 48).toByteArray()
        val encKey: ByteArray = decryptKeyString.substring(48).toByteArray()

        // hash PBKDF2
        val pbkdf2 = pbkdf2(pass, salt)

        // decrypt keybundle with key from pbkdf2
        val decryptedKeys = Protos.Recovery.KeyBundleV2.parseFrom(client.cryptoRepository.decryptDataSymmetric(encKey, pbkdf2
                ?: ByteArray(0), nonce))

        return decryptedKeys
    }

    /**
     * Derives a 32-byte key with 1000 iterations of PBKDF2 using HMAC-SHA1 over the password and
     * salt. If the algorithm is unavailable or the spec is rejected, it logs and returns null
     * instead of throwing.
     */
    fun pbkdf2(password: String, salt: ByteArray?): ByteArray? {
        val spec: KeySpec = PBEKeySpec(password.toCharArray(), salt, 1000, 256)
        var factory: SecretKeyFactory?
        var keyBytes: ByteArray? = null
        try {
            factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
            keyBytes = factory.generateSecret(spec).encoded
        } catch (e: NoSuchAlgorithmException) {
            Timber.e(e, "PBKDF2 failed")
        } catch (e: InvalidKeySpecException) {
            Timber.e(e, "PBKDF2 failed")
        }
        return keyBytes
    }

    /**
     * Checks the security key with the server
     *
     * @param securityKey
     * @return whether the key is valid, or null on error
     */
    fun checkSecurityKey(securityKey: String?, registrationToken: String?, loginWithDoctolib: Boolean): Boolean? {
        Timber.d("checkSecurityKey() called...")

        return try {
            // The security key is hashed the same way as passwords in authenticate, SHA-256 then
            // hex, and only the digest is sent.
            val key = EncodingUtils.sha256(securityKey)
            val requestBuilder = Protos.Recovery.SecurityKeyCheckRequest.newBuilder()
                    .setSecurityKeySha256(EncodingUtils.convertToHex(key))
                    .setRegistrationToken(registrationToken)
                    .setLoginWithDoctolib(loginWithDoctolib)
            val request = requestBuilder.build()

            // A reply without a body is reported as false rather than null.
            val response = registrationService.checkSecurityKey(request).execute().body() as Protos.Recovery.SecurityKeyCheckResponse?

            response != null && response.valid

        } catch (e: Exception) {
            Timber.e(e, "error on checkSecurityKey()")
            null
        }
    }

    /**
     * Null here means either an empty body or a thrown exception; the two cases are not
     * distinguished.
     */
    fun checkEmail(email: String?, registrationUuid: String?): Protos.CheckEmailResponse? {
        try {
            val request = Protos.CheckEmailRequest.newBuilder().setEmail(email).setRegistrationUuid(registrationUuid).build()
            return registrationService.checkEmail(request).execute().body() as Protos.CheckEmailResponse?
        } catch (e: Exception) {
            Timber.e(e, "error on checkEmail()")
        }
        return null
    }

    /**
     * Runs on the IO dispatcher and returns true once the history-sync flag is clear. That
     * includes a device where no recovery ever set the flag.
     */
    suspend fun downloadHistory() = withContext(Dispatchers.IO) {
        Timber.d("downloadHistory() called...")

        try {
            // use longer HTTP timeouts for history recovery
            val retrofitUtils: RetrofitUtils = object : RetrofitUtils(context) {
                // The base configuration is applied first so the five-minute read, call and
                // connect timeouts override whatever it set.
                override fun configureClient(okHttpClientBuilder: OkHttpClient.Builder) {
                    super.configureClient(okHttpClientBuilder)

                    okHttpClientBuilder.run {
                        readTimeout(5, TimeUnit.MINUTES)
                        callTimeout(5, TimeUnit.MINUTES)
                        connectTimeout(5, TimeUnit.MINUTES)
                    }
                }
            }
            // A separate Retrofit instance with protobuf conversion is built instead of using the
            // field registrationService, so these calls get the longer timeouts.
            val retrofit = retrofitUtils
                    .createRetrofitBuilder(ProtoConverterFactory.create())
                    .build()

            // fetch case headers and precache them
            val service = retrofit.create(PatientCasesService::class.java)
            // Headers are cached before messages are replayed. A null body skips caching without
            // stopping the replay.
            val caseHeaders = service.getPatientCaseHeaders()
            caseHeaders.body()?.headersList?.forEach { header ->
                patientCasesCache.addHeader(header.caseId, header.convertTo())
            }

            val registrationService = retrofit.create(RegistrationService::class.java)
            val response = registrationService.downloadHistory().execute()

            // A null body, as with an error status, skips the replay entirely and leaves the flag
            // set.
            val request = response.body() as HistoryProtos.HistoryUploadRequest?

            var error: Exception? = null
            request?.let {
                for (message in request.messagesList) {
                    // Each message has its own try, so a RuntimeException skips only that message.
                    // The loop continues and the flag can still be cleared afterwards.
                    try {
                        // restore message
                        val envelope = message.envelope
                        // Only handlers of type MessageEnvelopeHandler can replay an envelope.
                        // Other types are logged and skipped, but their reactions are still
                        // restored below.
                        val handler = envelopeRepository.getEnvelopeHandler(envelope.type)

                        if (handler is MessageEnvelopeHandler) {
                            // status 5 for deleted messages, 3 for read ones
                            val status: Int? = when {
                                // Deleted takes precedence over read; a message that is neither
                                // passes no status.
                                envelope.deleted -> 5
                                message.read -> 3
                                else -> null
                            }
                            (handler as MessageEnvelopeHandler).handleMessage(
                                    envelope,
                                    status,
                                    MessageEnvelopeHandler.Source.FROM_RECOVER
                            )
                        } else {
                            Timber.e("envelope.type: " + envelope.type + " not supported on for recovery...")
                        }

                        // restore reactions
                        chatRepository.addReactionsFromHistoryMessage(message)
                    } catch (e: RuntimeException) {
                        error = e
                        Timber.e(error, "Error restoring message from conversation id: ${message.conversationId}, topicId: ${message.topicId}")
                    }
                }
            }

            // The flag is cleared whenever the response succeeded with a body, even if individual
            // messages failed. Otherwise it stays true so a later call retries the download.
            if (response.isSuccessful && request != null) {
                sharedPreferences.edit().putBoolean("PREF_ACCOUNT_RECOVERY_HISTORY_SYNC_REQUIRED", false).apply()
            }
        } catch (e: Exception) {
            Timber.e(e, "error on downloadHistory()")
        }

        // The result is read back from preferences rather than tracked locally; apply updates the
        // in-memory value at once. An exception anywhere above therefore still returns false while
        // the flag is set.
        !isAccountRecoveryHistorySyncRequired()
    }

    /**
     * Defaults to false, so a device that never ran recoverAccount reports no pending sync.
     */
    fun isAccountRecoveryHistorySyncRequired(): Boolean {
        return sharedPreferences.getBoolean("PREF_ACCOUNT_RECOVERY_HISTORY_SYNC_REQUIRED", false)
    }
}
