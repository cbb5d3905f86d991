/*
 * Keeps the app's current security policy in memory, saves it to SharedPreferences as JSON, and
 * passes key-management and encryption calls through to CryptoControl. A bootstrap response
 * replaces the policy and may set the "pin_required" and "PREF_REQUIRE_DEFINE_NEW_PIN"
 * preferences. It then raises a PIN event, which notifyPinEvent publishes on pinEventFlow and
 * handles in onPinEvent. Key load and unload calls report their state on keysLoadedFlow.
 * Decryption of a contact's message tries each of the contact's public keys, then refetches the
 * keys once before giving up.
 */
package com.lanvovo.android.security.repository

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import androidx.lifecycle.asLiveData
import com.google.gson.Gson
import com.lanvovo.android.Client
import com.lanvovo.android.control.CryptoControl
import com.lanvovo.android.control.CryptoControl.CryptoException
import com.lanvovo.android.injection.entrypoints.CryptoRepositoryEntryPoint
import com.lanvovo.android.model.CryptoMessage
import com.lanvovo.android.repository.ContactRepository
import com.lanvovo.android.security.SecurityPolicySetting
import com.lanvovo.android.security.model.SecretKeyInfo
import com.lanvovo.android.security.screenguardian.data.model.PinEvent
import com.lanvovo.android.util.logInitialized
import com.lanvovo.protocol.Protos
import dagger.hilt.android.EntryPointAccessors
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.libsodium.jni.keys.KeyPair
import org.libsodium.jni.keys.PrivateKey
import org.libsodium.jni.keys.PublicKey
import org.libsodium.jni.keys.VerifyKey
import timber.log.Timber

/**
 * Context is used only to reach the Hilt entry point that supplies the Client. The constructor
 * scope runs the asynchronous restore of the saved policy.
 */
open class SecurityRepository @Inject constructor(
        var context: Context,
        applicationScope: CoroutineScope,
        val cryptoControl: CryptoControl,
        val contactRepository: ContactRepository,
        val sharedPreferences: SharedPreferences
) {

    //region key loading
    private val _keysLoadedSharedFlow = MutableSharedFlow<Boolean>(replay = 1)
    /**
     * With replay 1, a new collector gets the last loaded/unloaded state. Before the first store,
     * restore or unload call, collectors receive nothing.
     */
    val keysLoadedFlow = _keysLoadedSharedFlow.asSharedFlow()
    //endregion

    //region PIN managing
    private val _pinEventFlow = MutableStateFlow<PinEvent?>(null)
    /**
     * Backed by a StateFlow, so collectors first see null. An event equal to the current value is
     * not delivered again.
     */
    val pinEventFlow = _pinEventFlow.asSharedFlow()
    /**
     * Mirrors pinEventFlow, including the initial null.
     */
    val pinEventLiveData = pinEventFlow.asLiveData()

    //endregion

    private val securityPolicySettingRef = AtomicReference(SecurityPolicySetting())

    init {
        // Runs on IO after construction. Until it finishes, getSecurityPolicySetting returns the
        // default SecurityPolicySetting().
        applicationScope.launch(Dispatchers.IO) {

            // restore the saved security policy setting
            val saved = sharedPreferences.getString(SAVED_SECURITY_POLICY_SETTING, null)
            // isEmpty is true for both null and "", so a missing entry skips parsing.
            if (!TextUtils.isEmpty(saved)) {
                val policySetting =
                    Gson().fromJson(saved, SecurityPolicySetting::class.java)
                // Gson can return null here. In that case the default policy stays in place.
                if (policySetting != null) {
                    // Sets the policy in memory only, so the value just read is not written back
                    // to preferences.
                    changeSecurityPolicySetting(policySetting)
                }
            }
        }
        javaClass.logInitialized()
    }

    /**
     * Reads the old "pin_required" value before any edit lands. This is what lets it detect a
     * change from not required to required.
     */
    fun onBootstrapResponseUpdated(bootstrapResponse: Protos.Bootstrap.Response) {
        Timber.d("bootstrap updated...")
        // A response without a policy is treated as an empty policy built with defaults.
        val securityPolicy = bootstrapResponse.securityPolicy
            ?: Protos.Bootstrap.Response.SecurityPolicy.newBuilder().build()
        val newSettings = SecurityPolicySetting(securityPolicy)
        setSecurityPolicySetting(newSettings)

        // Set inside the editor block and read after apply(), which tells the code whether to
        // raise a PIN event.
        var forcePinDefinition: Boolean
        sharedPreferences.edit().apply {
            forcePinDefinition = false
            if (newSettings.isLockscreenRequired()) {
                // Example: stored "pin_required" is false and the new policy requires a
                // lockscreen. A new PIN is then demanded and the event is sent. If "pin_required"
                // was never stored, the default true means no new PIN is demanded.
                if (!isLockscreenRequired()) {
                    putBoolean("PREF_REQUIRE_DEFINE_NEW_PIN", true)
                    forcePinDefinition = true
                }
                putBoolean("pin_required", true)
            }
            if (newSettings.isNotificationTextReplaced()) {
                // Removing the key makes isNotificationTextReplaced fall back to its default true.
                remove("strict_privacy")
            }
        }.apply()

        // Sent after the edits are applied, so handlers read the updated preferences. onPinEvent
        // ignores this event type.
        if (forcePinDefinition) {
            notifyPinEvent(PinEvent(PinEvent.Type.REQUIRE_DEFINE_NEW_PIN))
        }
    }

    /**
     * Publishes the event first, then handles it on the caller's thread.
     */
    fun notifyPinEvent(pinEvent: PinEvent) {
        Timber.d("notifyPinEvent() called with $pinEvent")
        _pinEventFlow.value = pinEvent
        onPinEvent(pinEvent)
    }

    /**
     * Only CHANGED and ENTERED take effect; every other type is ignored. Both types need non-null
     * data, or the !! throws.
     */
    fun onPinEvent(event: PinEvent) {
        when(event.type) {
            PinEvent.Type.CHANGED, PinEvent.Type.ENTERED -> {
                if (requiresDefineNewPin()) {
                    // Entering or changing a PIN clears any pending demand for a new PIN before
                    // the passphrase is stored.
                    markNewPinDefinedAsDone()
                }
                storeEncryptedPassphrase(event.data!!)
            }
            else -> {}
        }
    }

    //region Security Policy management
    open fun getSecurityPolicySetting(): SecurityPolicySetting {
        return securityPolicySettingRef.get()
    }

    /**
     * Updates memory and saves to preferences. changeSecurityPolicySetting updates memory only.
     */
    open fun setSecurityPolicySetting(securityPolicySetting: SecurityPolicySetting) {
        changeSecurityPolicySetting(securityPolicySetting)

        val json = Gson().toJson(securityPolicySetting)
        sharedPreferences.edit()
            .putString(SAVED_SECURITY_POLICY_SETTING, json)
            .apply()
    }

    fun changeSecurityPolicySetting(securityPolicySetting: SecurityPolicySetting) {
        securityPolicySettingRef.set(securityPolicySetting)
    }

    open fun canDisableNotificationTextReplaced(): Boolean {
        // When the policy enforces replaced notification text, the user may not turn it off.
        return !getSecurityPolicySetting().isNotificationTextReplaced()
    }

    open fun isNotificationTextReplaced(): Boolean {
        // Unset means true, so replacement is on unless the user turned it off.
        return sharedPreferences.getBoolean("strict_privacy", true)
    }

    open fun isLockscreenRequired(): Boolean {
        // Unset means required.
        return sharedPreferences.getBoolean("pin_required", true)
    }

    //endregion Security Policy management

    //region Proxy CryptoControl
    fun storeKeys() {
        cryptoControl.storeKeys()
        // Emitted only after CryptoControl returns, so the emission is skipped if storing throws.
        _keysLoadedSharedFlow.tryEmit(true)
        Timber.d("storeKeys() called")
    }

    @Throws(CryptoControl.NoKeyStoredException::class, CryptoControl.CryptoException::class)
    fun restoreKeys() {
        cryptoControl.restoreKeys()
        // If restoreKeys throws, no true value is emitted.
        _keysLoadedSharedFlow.tryEmit(true)
        Timber.d("restoreKeys() called")
    }

    fun unloadKeys() {
        cryptoControl.unloadKeys()
        // Tells collectors the keys are gone.
        _keysLoadedSharedFlow.tryEmit(false)
        Timber.d("unloadKeys() called")
    }

    fun clearStoredData() {
        cryptoControl.clearStoredData()
    }

    fun generateSymmetricKey(): ByteArray {
        return cryptoControl.generateSymmetricKey()
    }

    fun generateAsymmetricKeyPair(): KeyPair {
        return cryptoControl.generateAsymmetricKeyPair()
    }

    fun generateRandomNonce(): ByteArray {
        return cryptoControl.generateRandomNonce()
    }

    fun hasKey(prefsLocation: String): Boolean {
        return cryptoControl.hasKey(prefsLocation)
    }

    fun restoreData(prefsLocation: String): ByteArray {
        return cryptoControl.restoreData(prefsLocation)
    }

    fun storeData(prefsLocation: String, dataToStore: ByteArray) {
        // CryptoControl takes the data first and the location second.
        cryptoControl.storeData(dataToStore, prefsLocation)
    }

    fun storeEncryptedPassphrase(passphraseOrPin: CharArray): Boolean {
        return cryptoControl.storeEncryptedPassphrase(passphraseOrPin)
    }

    fun storeRecoveredKeys(privateKey: ByteArray, symmetricKey: ByteArray?, cloudKey: ByteArray): Boolean {
        return cryptoControl.storeRecoveredKeys(privateKey, symmetricKey, cloudKey)
    }

    /**
     * Combines the user id and key version from the Client with the raw bytes of CryptoControl's
     * private key.
     */
    fun getUserSecretKeyInfo(): SecretKeyInfo {
        return getClient().let {
            SecretKeyInfo(
                it.userId,
                cryptoControl.privateKey.toBytes(),
                it.keyVersion
            )
        }
    }

    /**
     * Looks up the Client through the Hilt entry point on every call instead of holding an
     * injected reference.
     */
    fun getClient(): Client {
        return EntryPointAccessors.fromApplication(
            context,
            CryptoRepositoryEntryPoint::class.java
        ).client()
    }

    fun signMessage(message: ByteArray): ByteArray? {
        return cryptoControl.signMessage(message)
    }

    fun decryptDataAsymmetric(cryptoMessage: CryptoMessage, publicKey: ByteArray, privateKey: ByteArray): ByteArray {
        // Wraps the raw byte arrays in libsodium key types before decrypting with the message's
        // nonce.
        return cryptoControl.decryptDataAsymmetric(cryptoMessage.cipherText, PublicKey(publicKey), PrivateKey(privateKey), cryptoMessage.nonce)
    }

    fun decryptDataSymmetric(cryptoMessage: CryptoMessage, symmetricKey: ByteArray): ByteArray {
        // Throws NullPointerException if the symmetric decryption returns null.
        return decryptDataSymmetric(cryptoMessage.cipherText, symmetricKey, cryptoMessage.nonce)!!
    }

    fun decryptDataSymmetric(cipherText: ByteArray, symmetricKey: ByteArray, nonce: ByteArray): ByteArray? {
        return cryptoControl.decryptDataSymmetric(cipherText, symmetricKey, nonce)
    }

    fun encryptDataSymmetric(cryptoMessage: CryptoMessage, symmetricKey: ByteArray): ByteArray {
        return cryptoControl.encryptDataSymmetric(cryptoMessage.cipherText, symmetricKey, cryptoMessage.nonce)
    }

    fun encryptDataAsymmetric(cryptoMessage: CryptoMessage, publicKey: ByteArray, secretKey: ByteArray): ByteArray {
        return cryptoControl.encryptDataAsymmetric(cryptoMessage.cipherText, publicKey, secretKey, cryptoMessage.nonce)
    }

    suspend fun decryptDataFromContact(message: CryptoMessage, otherContactId: Long): ByteArray? {
        // Uses this user's own secret key information for the decryption.
        return decryptDataFromContact(message, getUserSecretKeyInfo(), otherContactId)
    }

    /**
     * Example: the first call, with forceRefresh false, gets the contact's keys without a forced
     * refresh. If none of them decrypts, it calls itself once with true. If that also fails, it
     * returns null. An exception in the first attempt is caught here and skips the retry.
     */
    suspend fun decryptDataFromContact(message: CryptoMessage, secretKeyInfo: SecretKeyInfo, otherContactId: Long, forceRefresh: Boolean = false): ByteArray? {
        Timber.d("decryptDataFromContact() called......secretKeyInfo: $secretKeyInfo, otherContactId: $otherContactId, forceRefresh: $forceRefresh")
        try {
            //get the keys for the contact
            val contactPublicCryptoKeys = contactRepository.retrieveContactKeys(otherContactId, forceRefresh)

            // A successful key ends the search right away through the non-local return.
            decryptWithKeys(message, secretKeyInfo.privateKey, contactPublicCryptoKeys)?.let { return it }

            // retry once with freshly fetched contact keys
            if (!forceRefresh) {
                Timber.d("retrying decryptDataFromContact() for otherContactId: $otherContactId")
                return decryptDataFromContact(message, secretKeyInfo, otherContactId, true)
            }
        } catch (e: Exception) {
            Timber.e(e, "error decryptDataFromContact")
        }

        return null
    }

    /**
     * Tries the keys in list order and returns the first plaintext that decrypts. Only
     * CryptoException is caught for each key; other exceptions reach the caller. An empty list
     * gives null.
     */
    fun decryptWithKeys(cryptoMessage: CryptoMessage, privateKey: ByteArray, publicKeys: List<ByteArray>): ByteArray? {
        publicKeys.forEachIndexed { index, publicKey ->
            try {
                return decryptDataAsymmetric(cryptoMessage, publicKey, privateKey).also {
                    Timber.d("Key idx: $index...decryption SUCCESS")
                }
            } catch (ce: CryptoException) {
                Timber.w("Key idx: $index...decryption FAILED...${ce.message}")
            }
        }
        return null
    }

    fun generateDatabaseKey() {
        cryptoControl.generateDatabaseKey()
    }

    fun retrieveDatabaseKey(): ByteArray? {
        return cryptoControl.retrieveDatabaseKey()
    }

    fun isCloudKeyAvailableInStorage(): Boolean {
        return cryptoControl.isCloudKeyAvailableInStorage()
    }

    @Throws(CryptoControl.NoKeyStoredException::class, CryptoControl.CryptoException::class)
    fun retrieveCloudKey(): ByteArray? {
        return cryptoControl.retrieveCloudKey()
    }

    fun generateCloudKey() {
        cryptoControl.generateCloudKey()
    }

    fun generateMediaKey() {
        cryptoControl.generateMediaKey()
    }

    @Throws(CryptoControl.NoKeyStoredException::class, CryptoControl.CryptoException::class)
    fun retrieveMediaKey(): ByteArray? {
        return cryptoControl.retrieveMediaKey()
    }

    fun areKeysLoaded(): Boolean {
        return cryptoControl.areKeysLoaded()
    }

    fun areKeysAvailableInStorage(): Boolean {
        return cryptoControl.areKeysAvailableInStorage()
    }

    fun generateKeys() {
        cryptoControl.generateKeys()
    }

    fun generateSigningKey() {
        cryptoControl.generateSigningKey()
    }

    fun getPublicSigningKey(): VerifyKey? {
        return cryptoControl.publicSigningKey
    }

    fun getPublicKey(): PublicKey? {
        return cryptoControl.publicKey
    }

    /**
     * The flag is passed to CryptoControl unchanged.
     */
    fun encryptMessage(plainText: ByteArray, key: ByteArray, isPatientCaseEncryption: Boolean): CryptoMessage {
        return cryptoControl.encryptMessage(plainText, key, isPatientCaseEncryption)
    }
    //endregion

    //region generate Pin
    fun requiresDefineNewPin(): Boolean {
        // Unset means no new PIN is pending.
        return sharedPreferences.getBoolean("PREF_REQUIRE_DEFINE_NEW_PIN", false)
    }

    open fun markNewPinDefinedAsDone() {
        Timber.d("markNewPinDefinedAsDone() called")
        // Removing the key, not writing false, brings requiresDefineNewPin back to its default.
        sharedPreferences.edit().remove("PREF_REQUIRE_DEFINE_NEW_PIN")
            .apply()
    }
    //endregion

    companion object {
        /**
         * The preference key that holds the policy's JSON, read during init and written by
         * setSecurityPolicySetting.
         */
        private const val SAVED_SECURITY_POLICY_SETTING = "SAVED_SECURITY_POLICY_SETTING"
    }

}
