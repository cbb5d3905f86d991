/*
 * Holds the user's key pair and signing seed in memory and wraps libsodium SecretBox, Box and
 * signing calls. The same encrypt-and-store path persists the private key, the signing seed, the
 * PIN and the database, media and cloud keys. storeData encrypts through a lazily created
 * SecurePinStore and writes two base64 entries: the pref name and the pref name plus ".IV".
 * restoreData needs both entries to undo this. keyPair, signingSeed and signKey are filled by
 * generateKeys, storeRecoveredKeys or restoreKeys. Methods that use them call
 * checkKeyPairAvailability first, which throws IllegalStateException until they are set.
 */
package com.lanvovo.android.control;

import android.content.Context;
import android.util.Base64;

import com.lanvovo.android.model.CryptoMessage;
import com.lanvovo.android.persistence.strategy.StorageStrategy;
import com.lanvovo.android.security.SecurePinStore;
import com.lanvovo.android.security.SecurePinStores;
import com.lanvovo.android.util.AppExtensionsKt;
import com.lanvovo.android.util.CryptoKeyPair;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.inject.Inject;

import org.libsodium.jni.crypto.Box;
import org.libsodium.jni.crypto.Random;
import org.libsodium.jni.crypto.SecretBox;
import org.libsodium.jni.keys.KeyPair;
import org.libsodium.jni.keys.PrivateKey;
import org.libsodium.jni.keys.PublicKey;
import org.libsodium.jni.keys.SigningKey;
import org.libsodium.jni.keys.VerifyKey;

import timber.log.Timber;

/**
 * Facade for all generic cryptography related usecases.  Single place for all the crypto pref
 * constants
 */
public class CryptoControl {
    /**
     * Thrown by restoreData when a value or its IV entry is missing, and by
     * retrieveIntermediateKey when its entry is missing. getStoredPassphrase throws it in place of
     * any failure.
     */
    public static class NoKeyStoredException extends Exception {

    }

    /**
     * Wraps failures from the pin store's encrypt and decrypt calls and from libsodium box and
     * sign calls, keeping the cause.
     */
    public static class CryptoException extends Exception {

        public CryptoException() {}

        public CryptoException(Throwable t) {
            super(t);
        }
    }

    /**
     * Storage keys; storeData also writes each one with an ".IV" suffix, so a name plus that
     * suffix must not equal another name here.
     */
    private interface PREFS {
        String ENCRYPTED_PIN_PREF = "CryptoControl.PREFS.ENCRYPTED_PIN_PREF";
        String PR_KEY_PREF = "CryptoControl.PREFS.PR_KEY_PREF";
        String PR_KEY_SIGN_PREF = "CryptoControl.PREFS.PR_KEY_SIGN_PREF";
        String DB_PW_PREF = "CryptoControl.PREFS.DB_PW_PREF";
        String MEDIA_PW_PREF = "CryptoControl.PREFS.MEDIA_PW_PREF";
        String CLOUD_KEY_PREF = "CryptoControl.PREFS.CLOUD_KEY_PREF";
        String INTERMEDIATE_KEY_PREF = "CryptoControl.PREFS.INTERMEDIATE_KEY_PREF";
    }

    public final Context context;
    public final StorageStrategy storage;
    /**
     * Null until generateKeys, storeRecoveredKeys or restoreKeys runs; clearStoredData and
     * unloadKeys reset it to null.
     */
    public KeyPair keyPair;
    /**
     * The 32 random bytes signKey is built from; this seed, not signKey, is what storeKeys
     * persists and restoreKeys reads back.
     */
    public byte[] signingSeed;
    public SigningKey signKey;
    public SecurePinStore securePinStore;

    @Inject
    public CryptoControl(Context context, StorageStrategy storage) {
        this.context = context;
        this.storage = storage;
        AppExtensionsKt.logInitialized(getClass());
    }

    /**
     * Created on first use; synchronized so concurrent callers share one store per instance.
     */
    public synchronized SecurePinStore getSecureStorage() {
        if (securePinStore == null) {
            securePinStore = SecurePinStores.createPinStore(context, storage);
        }
        return securePinStore;
    }

    /**
     * Keys exist only in memory afterwards; storeKeys must be called to persist them.
     */
    public synchronized void generateKeys() {
        keyPair = new KeyPair();
        signingSeed = new Random().randomBytes(32);
        signKey = new SigningKey(signingSeed);
    }

    /**
     * Replaces only the signing seed and key, leaving any existing keyPair untouched.
     */
    public synchronized void generateSigningKey() {
        signingSeed = new Random().randomBytes(32);
        signKey = new SigningKey(signingSeed);
    }

    @SuppressWarnings("ConstantConditions")
    public synchronized boolean storeRecoveredKeys(byte[] privateKey, byte[] signingSeed, byte[] cloudKey) throws CryptoException {
        keyPair = new CryptoKeyPair(privateKey);
        if (signingSeed != null) {
            this.signingSeed = signingSeed;
            signKey = new SigningKey(signingSeed);
        }
        storeKeys();
        if (cloudKey != null) {
            storeData(cloudKey, PREFS.CLOUD_KEY_PREF);
        }
        return true;
    }

    /**
     * A null argument leaves the stored value for that key as it is.
     */
    public synchronized void restoreOtherKeys(byte[] dbPw, byte[] mediaPw) throws CryptoException {
        if (dbPw != null) {
            storeData(dbPw, PREFS.DB_PW_PREF);
        }
        if (mediaPw != null) {
            storeData(mediaPw, PREFS.MEDIA_PW_PREF);
        }
    }

    public synchronized PublicKey getPublicKey() {
        checkKeyPairAvailability();
        return keyPair.getPublicKey();
    }

    public synchronized PrivateKey getPrivateKey() {
        checkKeyPairAvailability();
        return keyPair.getPrivateKey();
    }

    /**
     * Checks signingSeed rather than signKey; every path shown here that sets the seed also sets
     * signKey.
     */
    public synchronized VerifyKey getPublicSigningKey() {
        if (signingSeed == null) {
            String msg = "signKey not set; first generate a signing key, e.g. using " +
                    "generateSigningKey() or generateKeys(), depending on recover vs new user flow.";
            Timber.d(msg);
            throw new IllegalStateException(msg);
        }

        return signKey.getVerifyKey();
    }

    /**
     * Change the previous pin with a newPin
     *
     * @param previousPin The previous pin to overwrite
     * @param newPin The new pin to set
     */
    public synchronized boolean changePassphrase(char[] previousPin, char[] newPin) throws NoKeyStoredException {
        // Requires loaded keys even though the PIN path never uses them, and throws
        // IllegalStateException otherwise.
        checkKeyPairAvailability();

        // A mismatch returns false without changing the stored PIN; an unreadable stored PIN
        // throws NoKeyStoredException.
        if (validatePassphrase(previousPin)) {
            return storeEncryptedPassphrase(newPin);
        }

        return false;
    }

    /**
     * Encodes the chars as UTF-8 and saves them through storeData; any failure is logged and
     * reported as false rather than thrown.
     */
    public boolean storeEncryptedPassphrase(char[] pin) {
        try {
            String stringToStore = String.valueOf(pin);
            storeData(stringToStore.getBytes(StandardCharsets.UTF_8), PREFS.ENCRYPTED_PIN_PREF);

            return true;
        } catch (Exception e) {
            Timber.e(e, "Error encrypting PIN");
            return false;
        }
    }

    public char[] getStoredPassphrase() throws NoKeyStoredException {
        try {
            byte[] decryptedPassphrase = restoreData(PREFS.ENCRYPTED_PIN_PREF);
            if (decryptedPassphrase != null) {
                // Decodes with the platform default charset, while storeEncryptedPassphrase
                // encodes with UTF-8.
                String passphrase = new String(decryptedPassphrase);

                return passphrase.toCharArray();
            }

            // Reached only if the pin store's decrypt returns null.
            return null;
        } catch (Exception e) {
            Timber.e(e, "Error decrypting PIN");
            // A missing entry and a decryption failure both surface as this one exception type.
            throw new NoKeyStoredException();
        }
    }

    public boolean validatePassphrase(char[] passphrase) throws NoKeyStoredException {
        char[] storedPassphrase = getStoredPassphrase();

        // Arrays.equals compares char by char and is also true when both arrays are null.
        return Arrays.equals(storedPassphrase, passphrase);
    }

    public boolean isPassphraseSet() {
        // Checks only that the main entry exists; neither its IV entry nor decryption is checked.
        return storage.getString(PREFS.ENCRYPTED_PIN_PREF, null) != null;
    }

    public boolean areKeysAvailableInStorage() {
        String pk = storage.getString(PREFS.PR_KEY_PREF, null);
        String pks = storage.getString(PREFS.PR_KEY_SIGN_PREF, null);
        // Both the private key and seed entries must exist; their IV entries are not checked.
        return pk != null && pks != null;
    }

    public CryptoMessage encryptMessage(byte[] message, byte[] key, boolean symKey) throws CryptoException {
        // Each call draws a new 24-byte nonce and returns it with the cipher so the receiver can
        // decrypt.
        byte[] nonce = new Random().randomBytes(24);
        // With symKey the key is the shared secret; otherwise it is the recipient's public key,
        // paired with our loaded private key.
        byte[] cipher = symKey ? encryptDataSymmetric(message, key, nonce) :
                encryptDataAsymmetric(message, key, nonce);

        return new CryptoMessage(cipher, nonce);
    }

    public byte[] signMessage(byte[] message) throws CryptoException {
        checkKeyPairAvailability();

        byte[] signature;
        try {
            signature = signKey.sign(message);
        } catch (RuntimeException e) {
            Timber.d("Exception during signMessage: " + e.getMessage());
            throw new CryptoException(e);
        }

        // The result is the signature followed by the message: a signature of s bytes and a
        // message of m bytes give s+m bytes, with the message starting at index s.
        byte[] signedData = new byte[message.length + signature.length];
        System.arraycopy(signature, 0, signedData, 0, signature.length);
        System.arraycopy(message, 0, signedData, signature.length, message.length);

        return signedData;
    }

    /**
     * Only the private key and the seed are persisted; the public key is not written.
     */
    public synchronized void storeKeys() throws CryptoException {
        checkKeyPairAvailability();
        storeData(keyPair.getPrivateKey().toBytes(), PREFS.PR_KEY_PREF);
        storeData(signingSeed, PREFS.PR_KEY_SIGN_PREF);
    }

    public synchronized void restoreKeys() throws NoKeyStoredException, CryptoException {
        // If this entry is missing, the exception is thrown before any field changes.
        byte[] pk = restoreData(PREFS.PR_KEY_PREF);
        keyPair = new CryptoKeyPair(pk);

        // If the seed entry is missing here, keyPair has already been replaced but signingSeed and
        // signKey keep their old values.
        byte[] skS = restoreData(PREFS.PR_KEY_SIGN_PREF);
        signingSeed = skS;
        signKey = new SigningKey(signingSeed);
    }

    public synchronized boolean areKeysLoaded() {
        return keyPair != null && signKey != null;
    }

    public void storeData(byte[] data, String pref) throws CryptoException {
        SecurePinStores.EncryptionResult encryptionResult;
        try {
            // If encryption fails, nothing is written to storage.
            encryptionResult = getSecureStorage().encryptData(data);
        } catch (Exception e) {
            Timber.e(e, "Exception on storeData: " + e.getMessage());
            throw new CryptoException(e);
        }
        storage.putString(pref, Base64.encodeToString(encryptionResult.getEncryptedData(), Base64.NO_WRAP));
        storage.putString(pref + ".IV", Base64.encodeToString(encryptionResult.getIv(), Base64.NO_WRAP));
    }

    public boolean hasKey(String pref) {
        return storage.hasKey(pref);
    }

    public byte[] restoreData(String pref) throws NoKeyStoredException, CryptoException {
        String stored = storage.getString(pref, null);
        String ivPref = storage.getString(pref + ".IV", null);

        // A value without its IV entry, or the reverse, counts as missing.
        if (stored == null || ivPref == null) {
            throw new NoKeyStoredException();
        }
        byte[] data = Base64.decode(stored, Base64.NO_WRAP);
        byte[] iv = Base64.decode(ivPref, Base64.NO_WRAP);

        try {
            return getSecureStorage().decryptData(data, iv);
        } catch (Exception e) {
            Timber.e(e, "Exception on restoreData: " + e.getMessage());
            throw new CryptoException(e);
        }
    }

    public synchronized void checkKeyPairAvailability() {
        // Checks signingSeed rather than signKey, so it passes as soon as a seed has been set.
        if (keyPair == null || signingSeed == null) {
            String msg = "keyPair not set; first generate and/or restore the private keys, " +
                    "see restoreKeys() and generateKeys()";
            Timber.d(msg);
            throw new IllegalStateException(msg);
        }
    }

    public byte[] generateSymmetricKey() {
        return new Random().randomBytes(32);
    }

    public KeyPair generateAsymmetricKeyPair() {
        return new KeyPair();
    }

    public byte[] generateRandomNonce() {
        return new Random().randomBytes(24);
    }

    public byte[] encryptDataSymmetric(byte[] data, byte[] key, int nonceValue) throws CryptoException {
        final ByteBuffer nonceBuffer = ByteBuffer.allocate(24);
        // ByteBuffer is big-endian by default, so the int fills the first 4 bytes and the other 20
        // stay zero. For example, 1 gives 00 00 00 01 followed by twenty zero bytes.
        nonceBuffer.putInt(nonceValue);
        // The same int with the same key gives the same nonce.
        return encryptDataSymmetric(data, key, nonceBuffer.array());
    }

    public byte[] encryptDataSymmetric(byte[] data, byte[] key, byte[] nonce) throws CryptoException {
        try {
            SecretBox box = new SecretBox(key);
            return box.encrypt(nonce, data);
        } catch (RuntimeException e) {
            Timber.e("Exception during box.encrypt in " +
                            "encryptDataSymmetric(): " + e.getMessage());
            throw new CryptoException(e);
        }
    }

    public byte[] encryptDataAsymmetric(byte[] data, byte[] theirPublicKey, byte[] nonce) throws CryptoException {
        checkKeyPairAvailability();
        // PublicKey is built outside the try, so its failures reach the caller unwrapped instead
        // of as CryptoException.
        Box box = new Box(new PublicKey(theirPublicKey), keyPair.getPrivateKey());

        try {
            return box.encrypt(nonce, data);
        } catch (RuntimeException e) {
            Timber.e("Exception during box.encrypt in " +
                    "encryptDataAsymmetric(): " + e.getMessage());
            throw new CryptoException(e);
        }
    }

    public byte[] encryptDataAsymmetric(byte[] data, byte[] theirPublicKey, byte[] ourPrivateKey, byte[] nonce) throws CryptoException {
        // Uses the given private key, so this variant works without loaded keys; key construction
        // failures are not wrapped.
        Box box = new Box(new PublicKey(theirPublicKey), new PrivateKey(ourPrivateKey));

        try {
            return box.encrypt(nonce, data);
        } catch (RuntimeException e) {
            Timber.e("Exception during box.encrypt in " +
                    "encryptDataAsymmetric(): " + e.getMessage());
            throw new CryptoException(e);
        }
    }

    public byte[] decryptDataSymmetric(byte[] data, byte[] key, int nonceValue) throws CryptoException {
        final ByteBuffer nonceBuffer = ByteBuffer.allocate(24);
        // Builds the nonce exactly as the encrypting int variant does, so nonceValue must match
        // the one used to encrypt.
        nonceBuffer.putInt(nonceValue);
        return decryptDataSymmetric(data, key, nonceBuffer.array());
    }

    public byte[] decryptDataSymmetric(byte[] data, byte[] key, byte[] nonce) throws CryptoException {
        try {
            SecretBox box = new SecretBox(key);
            return box.decrypt(nonce, data);
        } catch (RuntimeException e) {
            Timber.d("Exception during box.decrypt in " +
                    "decryptDataSymmetric(): " + e.getMessage());
            throw new CryptoException(e);
        }
    }

    public byte[] decryptDataAsymmetric(byte[] data, PublicKey theirPublicKey,
                                        PrivateKey ourPrivateKey, byte[] nonce) throws CryptoException {
        // A wrong key pair or nonce surfaces from box.decrypt and is wrapped as CryptoException.
        Box box = new Box(theirPublicKey, ourPrivateKey);

        try {
            return box.decrypt(nonce, data);
        } catch (RuntimeException e) {
            Timber.d("Exception during box.decrypt in " +
                    "decryptDataAsymmetric(): " + e.getMessage());
            throw new CryptoException(e);
        }
    }

    public void generateDatabaseKey() throws CryptoException {
        // Each call replaces the stored key, so data encrypted under the previous database key can
        // no longer be decrypted with it.
        byte[] dbKey = generateSymmetricKey();
        storeData(dbKey, PREFS.DB_PW_PREF);
    }

    public byte[] retrieveDatabaseKey() throws NoKeyStoredException, CryptoException {
        return restoreData(PREFS.DB_PW_PREF);
    }

    public void generateMediaKey() throws CryptoException {
        // Each call overwrites the previously stored media key.
        byte[] mediaKey = generateSymmetricKey();
        storeData(mediaKey, PREFS.MEDIA_PW_PREF);
    }

    public byte[] retrieveMediaKey() throws NoKeyStoredException, CryptoException {
        return restoreData(PREFS.MEDIA_PW_PREF);
    }

    public void generateCloudKey() throws CryptoException {
        // Each call overwrites the previously stored cloud key.
        byte[] cloudKey = generateSymmetricKey();
        storeData(cloudKey, PREFS.CLOUD_KEY_PREF);
    }

    public byte[] retrieveCloudKey() throws NoKeyStoredException, CryptoException {
        return restoreData(PREFS.CLOUD_KEY_PREF);
    }

    public boolean isCloudKeyAvailableInStorage() {
        String cloudKey = storage.getString(PREFS.CLOUD_KEY_PREF, null);
        return cloudKey != null;
    }

    public void generateIntermediateKey() {
        final byte[] intermediateKey = generateSymmetricKey();
        // Stored as plain base64 without the pin store or an IV entry, so restoreData cannot read
        // it; use retrieveIntermediateKey.
        storage.putString(PREFS.INTERMEDIATE_KEY_PREF, Base64.encodeToString(intermediateKey, Base64.NO_WRAP));
    }

    public byte[] retrieveIntermediateKey() throws NoKeyStoredException {
        String key = storage.getString(PREFS.INTERMEDIATE_KEY_PREF, null);
        if (key != null) {
            return Base64.decode(key, Base64.NO_WRAP);
        }
        throw new NoKeyStoredException();
    }

    public boolean isIntermediateKeyAvailable() {
        return storage.getString(PREFS.INTERMEDIATE_KEY_PREF, null) != null;
    }

    public synchronized void clearStoredData() {
        // Storage is cleared before the pin-store key is regenerated.
        storage.clear();
        try {
            getSecureStorage().deleteAndRegenerateKey();
        } catch (Exception e) {
            // A regeneration failure is only logged, so the in-memory keys below are still
            // cleared.
            Timber.e(e);
        }

        keyPair = null;
        signingSeed = null;
        signKey = null;
    }

    /**
     * Stored copies remain, and restoreKeys can load them again.
     */
    public synchronized void unloadKeys() {
        keyPair = null;
        signingSeed = null;
        signKey = null;
    }
}
