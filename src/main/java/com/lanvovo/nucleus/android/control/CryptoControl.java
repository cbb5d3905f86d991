package com.lanvovo.nucleus.android.control;

import android.content.Context;
import android.util.Base64;

import com.lanvovo.nucleus.android.model.CryptoMessage;
import com.lanvovo.nucleus.android.persistence.strategy.StorageStrategy;
import com.lanvovo.nucleus.android.security.SecurePinStore;
import com.lanvovo.nucleus.android.security.SecurePinStores;
import com.lanvovo.nucleus.android.util.CryptoKeyPair;

import java.nio.ByteBuffer;
import java.util.Arrays;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.libsodium.jni.crypto.Box;
import org.libsodium.jni.crypto.Random;
import org.libsodium.jni.crypto.SecretBox;
import org.libsodium.jni.keys.KeyPair;
import org.libsodium.jni.keys.PrivateKey;
import org.libsodium.jni.keys.PublicKey;
import org.libsodium.jni.keys.SigningKey;
import org.libsodium.jni.keys.VerifyKey;

import timber.log.Timber;

@Singleton
public class CryptoControl {
    public final Context context;
    public final StorageStrategy storage;

    public SigningKey signKey;
    public byte[] signingSeed;
    public KeyPair keyPair;
    public SecurePinStore securePinStore;

    private static final String PR_KEY_PREF = "CryptoControl.PREFS.PR_KEY_PREF";
    private static final String PR_KEY_SIGN_PREF = "CryptoControl.PREFS.PR_KEY_SIGN_PREF";

    private static final String DB_PW_PREF = "CryptoControl.PREFS.DB_PW_PREF";
    private static final String ENCRYPTED_PIN_PREF = "CryptoControl.PREFS.ENCRYPTED_PIN_PREF";
    private static final String MEDIA_PW_PREF = "CryptoControl.PREFS.MEDIA_PW_PREF";

    private static final String CLOUD_KEY_PREF = "CryptoControl.PREFS.CLOUD_KEY_PREF";
    private static final String INTERMEDIATE_KEY_PREF = "CryptoControl.PREFS.INTERMEDIATE_KEY_PREF";

    @Inject
    public CryptoControl(Context context, StorageStrategy storage) {
        this.context = context;
        this.storage = storage;
    }

    /**
     * Lazily creates the pin store on first use. The method is synchronized so two threads can't
     * each create a separate store.
     */
    public synchronized SecurePinStore getSecureStorage() {
        if (securePinStore == null) {
            // Means we have not yet created an instance of SecurePinStore
            securePinStore = SecurePinStores.createPinStore(context, storage);
        }
        return securePinStore;
    }

    /**
     * Generates a new keypair for a Sodium scalar multiplication.
     */
    public synchronized void generateKeys() {
        keyPair = new KeyPair();
        signingSeed = (new Random()).randomBytes(32);
        signKey = new SigningKey(signingSeed);
    }

    /**
     * Generates a new keypair for a Sodium signature.
     */
    public synchronized void generateSigningKey() {
        signingSeed = (new Random()).randomBytes(32);
        signKey = new SigningKey(signingSeed);
    }

    /**
     * Stores recovered keys.
     *
     * @param privateKey is the private key
     * @return always true
     */
    public synchronized boolean storeRecoveredKeys(byte[] privateKey, byte[] signingKey, byte[] cloudKey) throws CryptoException, NoKeyStoredException {
        // The new key pair is built from the recovered private key. A null signingKey keeps
        // whatever seed is already in memory, and storeKeys() then needs that seed to be set.
        keyPair = new CryptoKeyPair(privateKey);
        if (signingKey != null) {
            signingSeed = signingKey;
            signKey = new SigningKey(signingSeed);
        }
        // Keys are persisted before the cloud key is stored, so a storeKeys() failure leaves the
        // cloud key unwritten.
        storeKeys();
        if (cloudKey != null) {
            storeData(cloudKey, CLOUD_KEY_PREF);
        }
        return true;
    }

    /**
     * Stores the given database and media passwords, if present.
     */
    public synchronized void restoreOtherKeys(byte[] databasePassword, byte[] mediaPassword) throws CryptoException {
        if (databasePassword != null) {
            storeData(databasePassword, DB_PW_PREF);
        }

        if (mediaPassword != null) {
            storeData(mediaPassword, MEDIA_PW_PREF);
        }
    }

    /**
     * Gets the user's public key
     *
     * @return the public key
     */
    public synchronized PublicKey getPublicKey() {
        checkKeyPairAvailability();
        return keyPair.getPublicKey();
    }

    /**
     * Gets the user's private key
     *
     * @return the private key
     */
    public synchronized PrivateKey getPrivateKey() {
        checkKeyPairAvailability();
        return keyPair.getPrivateKey();
    }

    /**
     * Gets the user's public signing key
     *
     * @return the public signing key
     */
    public synchronized VerifyKey getPublicSigningKey() {
        // This checks signingSeed but dereferences signKey. Every assignment in this class sets
        // the two together.
        if (signingSeed == null) {
            String errMsg = "signKey not set; first generate a signing key, e.g." +
                            " using generateSigningKey() or generateKeys(), depending on recover vs new user flow.";
            Timber.d(errMsg);
            throw new IllegalStateException(errMsg);
        }
        return signKey.getVerifyKey();
    }

    /**
     * The new passphrase is stored only when the old one matches the stored value exactly.
     */
    public synchronized boolean changePassphrase(char[] oldPass, char[] newPass) throws CryptoException, NoKeyStoredException {
        checkKeyPairAvailability();
        boolean isValidPin = validatePassphrase(oldPass);
        if (isValidPin) {
            return storeEncryptedPassphrase(newPass);
        }
        return false;
    }

    public boolean storeEncryptedPassphrase(char[] pinCharArray) {
        try {
            // The PIN is encoded as UTF-8 here but decoded in getStoredPassphrase() with the
            // platform default charset.
            byte[] pinBytes = String.valueOf(pinCharArray).getBytes("UTF-8");
            storeData(pinBytes, ENCRYPTED_PIN_PREF);
            return true;
        } catch (Exception e) {
            Timber.e(e, "Error encrypting PIN");
            return false;
        }
    }

    public char[] getStoredPassphrase() throws NoKeyStoredException {
        try {
            byte[] pinBytes = restoreData(ENCRYPTED_PIN_PREF);
            // Returns null when nothing was decrypted. Any failure, including a missing entry,
            // becomes NoKeyStoredException.
            return pinBytes != null ? new String(pinBytes).toCharArray() : null;
        } catch (Exception e) {
            Timber.e(e, "Error decrypting PIN");
            throw new NoKeyStoredException();
        }
    }

    public boolean validatePassphrase(char[] oldPass) throws NoKeyStoredException {
        // Arrays.equals is true when both sides are null, so a null stored PIN matches a null
        // argument.
        return Arrays.equals(getStoredPassphrase(), oldPass);
    }

    public boolean isPassphraseSet() {
        // This checks only that the encrypted entry exists. It does not decrypt it.
        String pin = storage.getString(ENCRYPTED_PIN_PREF, null);
        return pin != null;
    }

    /**
     * Checks whether both private keys are present in storage
     */
    public boolean areKeysAvailableInStorage() {
        String encodedKey = storage.getString(PR_KEY_PREF, null);
        String encodedSigningKey = storage.getString(PR_KEY_SIGN_PREF, null);
        return encodedKey != null && encodedSigningKey != null;
    }

    /**
     * Encrypts a message with a key (public key if asymmetric encryption)
     *
     * @param plainText is the message to be encrypted
     * @param pk        is the key
     * @return from which we can get the encrypted data and the nonce
     */
    public CryptoMessage encryptMessage(byte[] plainText, byte[] pk, boolean symmetric) throws CryptoException {
        // A fresh random 24-byte nonce is made for every call and returned with the ciphertext,
        // because decryption needs it.
        byte[] nonce = (new Random()).randomBytes(24);
        CryptoMessage message;
        byte[] cipherText = symmetric ? encryptDataSymmetric(plainText, pk, nonce) : encryptDataAsymmetric(plainText, pk, nonce);
        message = new CryptoMessage(cipherText, nonce);
        return message;
    }

    public byte[] decryptMessage(CryptoMessage message, PublicKey pk, boolean symmetric) throws CryptoException {
        byte[] plainText;
        // In symmetric mode the PublicKey argument's bytes are used as the secret key. In
        // asymmetric mode it is the sender's public key, paired with our private key.
        if (symmetric)
            plainText = decryptDataSymmetric(message.getCipherText(), pk.toBytes(), message.getNonce());
        else {
            PrivateKey sk = getPrivateKey();
            plainText = decryptDataAsymmetric(message.getCipherText(), pk, sk, message.getNonce());
        }
        return plainText;
    }

    public byte[] signMessage(byte[] message) throws CryptoException {
        checkKeyPairAvailability();
        byte[] signature;
        byte[] signedMessage;
        try {
            signature = signKey.sign(message);
        } catch (RuntimeException e) {
            Timber.d("Exception during signMessage: " + e.getMessage());
            throw new CryptoException(e);
        }
        // The output is the signature followed by the message. For example, a 64-byte signature
        // over a 10-byte message gives a 74-byte array.
        signedMessage = new byte[message.length + signature.length];
        System.arraycopy(signature, 0, signedMessage, 0, signature.length);
        System.arraycopy(message, 0, signedMessage, signature.length, message.length);
        return signedMessage;
    }

    /**
     * Stores both keys into the correct preferences, protected by a key
     *
     * @throws CryptoException
     */
    public synchronized void storeKeys() throws CryptoException {
        checkKeyPairAvailability();
        storeData(keyPair.getPrivateKey().toBytes(), PR_KEY_PREF);
        storeData(signingSeed, PR_KEY_SIGN_PREF);
    }

    /**
     * Restores keys from storage.
     */
    public synchronized void restoreKeys() throws CryptoException, NoKeyStoredException {
        // Restores the private key first, so if that fails the signing seed is not touched.
        byte[] prKey = restoreData(PR_KEY_PREF);
        keyPair = new CryptoKeyPair(prKey);
        signingSeed = restoreData(PR_KEY_SIGN_PREF);
        signKey = new SigningKey(signingSeed);
    }

    /**
     * Checks if the key pair and the signing key in memory are not null
     *
     * @return true if they are not null, false otherwise
     */
    public synchronized boolean areKeysLoaded() {
        return keyPair != null && signKey != null;
    }

    /**
     * Writes two entries: the ciphertext under the given preference and the IV under preference +
     * ".IV". If the encryption fails, nothing is written.
     */
    public final void storeData(byte[] dataToEncrypt, String preference) throws CryptoException {
        SecurePinStores.EncryptionResult encryptionResult = null;
        try {
            encryptionResult = getSecureStorage().encryptData(dataToEncrypt);
        } catch (Exception e) {
            Timber.e(e, "Exception on storeData: " + e.getMessage());
            throw new CryptoException(e);
        }
        String encodedData = Base64.encodeToString(encryptionResult.getEncryptedData(), Base64.NO_WRAP);
        storage.putString(preference, encodedData);
        String encodedIV = Base64.encodeToString(encryptionResult.getIv(), Base64.NO_WRAP);
        storage.putString(preference + ".IV", encodedIV);
    }

    /**
     * Needs both the ciphertext and the ".IV" entry. If either is missing it throws
     * NoKeyStoredException, while a failed decryption throws CryptoException.
     */
    public final byte[] restoreData(String preference) throws CryptoException, NoKeyStoredException {
        String encodedKey = storage.getString(preference, null);
        String encodedIV = storage.getString(preference + ".IV", null);
        if (encodedKey == null || encodedIV == null) {
            throw new NoKeyStoredException();
        }
        byte[] data = Base64.decode(encodedKey, Base64.NO_WRAP);
        byte[] iv = Base64.decode(encodedIV, Base64.NO_WRAP);
        try {
            byte[] dataDecrypted = getSecureStorage().decryptData(data, iv);
            return dataDecrypted;
        } catch (Exception e) {
            Timber.e(e, "Exception on restoreData: " + e.getMessage());
            throw new CryptoException(e);
        }
    }

    /**
     * Checks that the key pair is available
     */
    public synchronized void checkKeyPairAvailability() {
        // Both the key pair and the signing seed must be set. A signing seed alone, as left by
        // generateSigningKey(), still fails this check.
        if (keyPair == null || signingSeed == null) {
            String errMsg = "keyPair not set; first generate and/or restore the private keys," +
                            " see restoreKeys() and generateKeys()";
            Timber.d(errMsg);
            throw new IllegalStateException(errMsg);
        }
    }

    public byte[] generateSymmetricKey() {
        return (new Random()).randomBytes(32);
    }

    public byte[] generateRandomNonce() {
        return (new Random()).randomBytes(24);
    }

    /**
     * Encrypts using the given symmetric key and a nonce built from the given int
     *
     * @param dataToEncrypt is the data to encrypt
     * @param alicePk       is the symmetric key
     * @param nonceInt      is written at the start of the 24-byte nonce
     * @return the encrypted data
     */
    public byte[] encryptDataSymmetric(byte[] dataToEncrypt, byte[] alicePk, int nonceInt)
            throws CryptoException {
        // Only the first 4 bytes of the nonce are set, big-endian, and the other 20 stay zero. For
        // example, nonceInt 1 gives 00 00 00 01 followed by 20 zero bytes.
        ByteBuffer b = ByteBuffer.allocate(24);
        b.putInt(nonceInt);
        byte[] nonce = b.array();
        return encryptDataSymmetric(dataToEncrypt, alicePk, nonce);
    }

    public byte[] encryptDataSymmetric(byte[] dataToEncrypt, byte[] alicePk, byte[] nonce)
            throws CryptoException {
        byte[] encryptedData;
        try {
            SecretBox box = new SecretBox(alicePk);
            encryptedData = box.encrypt(nonce, dataToEncrypt);
        } catch (RuntimeException e) {
            Timber.e("Exception during box.encrypt in " +
                         "encryptDataSymmetric(): " + e.getMessage());
            throw new CryptoException(e);
        }
        return encryptedData;
    }

    /**
     * Encrypts using the keyPair private key and the given public key
     *
     * @param dataToEncrypt is the data to encrypt
     * @param alicePk       is the alice's public key
     * @param nonce         is the nonce (IV)
     * @return the encrypted data
     */
    public byte[] encryptDataAsymmetric(byte[] dataToEncrypt, byte[] alicePk, byte[] nonce)
            throws CryptoException {
        byte[] encryptedData;
        // Checks that the key pair is loaded before it is used, so a missing key gives
        // IllegalStateException rather than a NullPointerException.
        checkKeyPairAvailability();
        Box box = new Box(new PublicKey(alicePk), keyPair.getPrivateKey());
        try {
            encryptedData = box.encrypt(nonce, dataToEncrypt);
        } catch (RuntimeException e) {
            Timber.e("Exception during box.encrypt in " +
                         "encryptDataAsymmetric(): " + e.getMessage());
            throw new CryptoException(e);
        }
        return encryptedData;
    }

    /**
     * Decrypts the data using the given symmetric key and a nonce built from the given int
     *
     * @param dataToDecrypt is the data to decrypt
     * @param alicePk       is the symmetric key
     * @param nonceInt      is written at the start of the 24-byte nonce
     * @return the decrypted data
     */
    public byte[] decryptDataSymmetric(byte[] dataToDecrypt, byte[] alicePk, int nonceInt)
            throws CryptoException {
        // Builds the nonce the same way as the int overload of encryptDataSymmetric, so the same
        // nonceInt must be used on both sides.
        ByteBuffer b = ByteBuffer.allocate(24);
        b.putInt(nonceInt);
        byte[] nonce = b.array();
        return decryptDataSymmetric(dataToDecrypt, alicePk, nonce);
    }

    /**
     * Decrypts the data using the given symmetric key
     *
     * @param dataToDecrypt is the data to decrypt
     * @param alicePk       is the symmetric key
     * @param nonce         is the nonce
     * @return the decrypted data
     */
    public byte[] decryptDataSymmetric(byte[] dataToDecrypt, byte[] alicePk, byte[] nonce)
            throws CryptoException {
        byte[] decryptedData;
        try {
            SecretBox box = new SecretBox(alicePk);
            decryptedData = box.decrypt(nonce, dataToDecrypt);
        } catch (RuntimeException e) {
            Timber.d("Exception during box.decrypt in " +
                         "decryptDataSymmetric(): " + e.getMessage());
            throw new CryptoException(e);
        }
        return decryptedData;
    }

    /**
     * Decrypts the data using the given private key and the given public key
     *
     * @param dataToDecrypt is the data to decrypt
     * @param pk            public key
     * @param sk            private key
     * @param nonce         is the nonce
     * @return the decrypted data
     */
    public byte[] decryptDataAsymmetric(byte[] dataToDecrypt, PublicKey pk, PrivateKey sk, byte[] nonce) throws CryptoException {
        byte[] decryptedData;
        Box box = new Box(pk, sk);
        try {
            decryptedData = box.decrypt(nonce, dataToDecrypt);
        } catch (RuntimeException e) {
            Timber.d("Exception during box.decrypt in " +
                         "decryptDataAsymmetric(): " + e.getMessage());
            throw new CryptoException(e);
        }
        return decryptedData;
    }

    public void generateDatabaseKey() throws CryptoException {
        byte[] key = generateSymmetricKey();
        storeData(key, DB_PW_PREF);
    }

    public byte[] retrieveDatabaseKey() throws CryptoException, NoKeyStoredException {
        byte[] key = restoreData(DB_PW_PREF);
        return key;
    }

    public void generateMediaKey() throws CryptoException {
        byte[] key = generateSymmetricKey();
        storeData(key, MEDIA_PW_PREF);
    }

    public byte[] retrieveMediaKey() throws CryptoException, NoKeyStoredException {
        byte[] key = restoreData(MEDIA_PW_PREF);
        return key;
    }

    /**
     * Generates and stores a new cloud key
     */
    public void generateCloudKey() throws CryptoException {
        byte[] key = generateSymmetricKey();
        storeData(key, CLOUD_KEY_PREF);
    }

    public byte[] retrieveCloudKey() throws CryptoException, NoKeyStoredException {
        byte[] key = restoreData(CLOUD_KEY_PREF);
        return key;
    }

    public boolean isCloudKeyAvailableInStorage() {
        String encodedKey = storage.getString(CLOUD_KEY_PREF, null);
        return encodedKey != null;
    }

    /**
     * Unlike the other keys, this one is stored as plain Base64 without going through the secure
     * pin store, and it has no ".IV" entry.
     */
    public void generateIntermediateKey() {
        byte[] key = generateSymmetricKey();
        String encodedKey = Base64.encodeToString(key, Base64.NO_WRAP);
        storage.putString(INTERMEDIATE_KEY_PREF, encodedKey);
    }

    public byte[] retrieveIntermediateKey() throws NoKeyStoredException {
        String encodedKey = storage.getString(INTERMEDIATE_KEY_PREF, null);
        if (encodedKey == null) throw new NoKeyStoredException();
        byte[] bytes = Base64.decode(encodedKey, Base64.NO_WRAP);
        return bytes;
    }

    public boolean isIntermediateKeyAvailable() {
        return storage.getString(INTERMEDIATE_KEY_PREF, null) != null;
    }

    /**
     * Clears stored data, regenerates the secure storage key and clears LibSodium keys from memory
     */
    public synchronized void clearStoredData() {
        // Preferences are cleared before the store key is regenerated. A regeneration failure is
        // only logged, and the in-memory keys are still dropped.
        storage.clear();

        try {
            getSecureStorage().deleteAndRegenerateKey();
        } catch (Exception e) {
            Timber.e(e);
        }

        keyPair = null;
        signingSeed = null;
        signKey = null;
    }

    /**
     * Does not clear stored data, only makes sure we can't continue to use these keys.
     */
    public synchronized void unloadKeys() {
        keyPair = null;
        signingSeed = null;
        signKey = null;
    }

    public static class CryptoException extends Exception {
        public CryptoException() {
            super();
        }

        public CryptoException(Throwable e) {
            super(e);
        }
    }

    public static class NoKeyStoredException extends Exception {}
}
