/*
 * Decrypts secrets kept in a key-value storage, where each secret is three Base64 strings: the
 * ciphertext under a key, its salt under key + ".SALT" and its IV under key + ".IV".
 * generateSecretKey turns a passphrase and salt into an AES key. validatePassphrase compares that
 * key with a stored copy. restoreEncryptedPrefData uses it for AES/CBC/PKCS5Padding decryption,
 * and the retrieve methods and restoreKeys call it with fixed storage keys. restoreKeys must run
 * before getPrivateKey, which throws IllegalStateException otherwise. clearStoredData wipes the
 * storage and drops the in-memory keys.
 */
package com.lanvovo.android.control;

import android.util.Base64;

import com.lanvovo.android.persistence.strategy.StorageStrategy;
import com.lanvovo.android.util.CryptoKeyPair;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.libsodium.jni.keys.KeyPair;
import org.libsodium.jni.keys.PrivateKey;
import org.libsodium.jni.keys.SigningKey;

import lombok.SneakyThrows;
import timber.log.Timber;

public class CryptoControlOld {

    /**
     * Wraps the JCA exception that stopped key derivation or decryption; every wrapped failure is
     * logged first.
     */
    public static class CryptoException extends Exception {

        public CryptoException() {}
        public CryptoException(Throwable cause) {
            super(cause);
        }
    }

    public static class NoKeyStoredException extends Exception {}

    public StorageStrategy storage;
    public KeyPair keyPair; // requires a restoreKeys or generateKeys call first!
    public byte[] signingSeed; // requires a restoreKeys or generateKeys call first!
    /**
     * Built from signingSeed in restoreKeys and reset to null by clearStoredData.
     */
    public SigningKey signKey;

    public CryptoControlOld(StorageStrategy storage) {
        this.storage = storage;
    }

    /**
     * Succeeds only after restoreKeys has set both keyPair and signingSeed;
     * checkKeyPairAvailability throws IllegalStateException otherwise.
     */
    public synchronized PrivateKey getPrivateKey() {
        checkKeyPairAvailability();
        return keyPair.getPrivateKey();
    }

    /**
     * The stored test key is the raw derived key itself, so the passphrase is right when deriving
     * again with the stored salt gives identical bytes. A mismatch returns false, and a missing
     * entry throws NoKeyStoredException.
     */
    @SneakyThrows
    public boolean validatePassphrase(char[] passphrase) {

        String testKeyString = storage.getString("CryptoControl.PREFS.PINHASH_PREF", null);
        String saltString = storage.getString("CryptoControl.PREFS.PINHASH_PREF.SALT", null);

        if (testKeyString == null || saltString == null) {
            throw new NoKeyStoredException();
        }

        byte[] testKey = Base64.decode(testKeyString, Base64.NO_WRAP);
        byte[] salt = Base64.decode(saltString, Base64.NO_WRAP);
        SecretKey passwordKey = generateSecretKey(passphrase, salt);

        return Arrays.equals(testKey, passwordKey.getEncoded());
    }

    /**
     * Checks the same two entries validatePassphrase reads, so true here means validatePassphrase
     * will not throw NoKeyStoredException.
     */
    public boolean isPassphraseSet() {
        String testKeyString = storage.getString("CryptoControl.PREFS.PINHASH_PREF", null);
        String saltString = storage.getString("CryptoControl.PREFS.PINHASH_PREF.SALT", null);
        return testKeyString != null && saltString != null;
    }

    /**
     * The storage key is the prefix plus the suffix, for example
     * "CryptoControl.PREFS.PREFIX_PREF." + "CryptoControl.PREFS.DB_PW_PREF", and the ".SALT" and
     * ".IV" entries are read under that full key.
     */
    public byte[] retrieveData(char[] passphrase, String suffix) {
        String prefix = "CryptoControl.PREFS.PREFIX_PREF.";
        return restoreEncryptedPrefData(passphrase, prefix + suffix);
    }

    public byte[] retrieveDatabaseKey(char[] passphrase) {
        return retrieveData(passphrase, "CryptoControl.PREFS.DB_PW_PREF");
    }

    public byte[] retrieveMediaKey(char[] passphrase) {
        return retrieveData(passphrase, "CryptoControl.PREFS.MEDIA_PW_PREF");
    }

    public byte[] retrieveCloudKey(char[] passphrase) {
        return retrieveData(passphrase, "CryptoControl.PREFS.CLOUD_KEY_PREF");
    }

    /**
     * Returns the field array itself, not a copy, so a caller's changes reach this instance; it is
     * null before restoreKeys and after clearStoredData.
     */
    public synchronized byte[] getSigningSeedBytes() {
        return signingSeed;
    }

    /**
     * Runs two independent decryptions, each with its own salt and IV. If the second throws,
     * keyPair has already been replaced while signingSeed and signKey keep their earlier values.
     */
    public synchronized void restoreKeys(char[] passphrase) {
        byte[] keyBytes = restoreEncryptedPrefData(passphrase, "CryptoControl.PREFS.PR_KEY_PREF");
        keyPair = new CryptoKeyPair(keyBytes);

        signingSeed = restoreEncryptedPrefData(passphrase, "CryptoControl.PREFS.PR_KEY_SIGN_PREF");
        signKey = new SigningKey(signingSeed);
    }

    /**
     * Derives a fresh key from this entry's own salt on every call. A wrong passphrase usually
     * fails at doFinal with BadPaddingException, because CBC output under the wrong key rarely
     * ends in valid PKCS5 padding, and it reaches the caller as CryptoException.
     */
    @SneakyThrows
    public final byte[] restoreEncryptedPrefData(char[] passphrase, String key) {

        String saltedDataString = storage.getString(key, null);
        String saltString = storage.getString(key + ".SALT", null);
        String ivString = storage.getString(key + ".IV", null);

        // All three parts are needed, since the salt feeds the key and the IV feeds the first CBC
        // block.
        if (saltedDataString == null || saltString == null || ivString == null) {
            throw new NoKeyStoredException();
        }

        byte[] saltedData = Base64.decode(saltedDataString, Base64.NO_WRAP);
        byte[] salt = Base64.decode(saltString, Base64.NO_WRAP);
        byte[] iv = Base64.decode(ivString, Base64.NO_WRAP);

        SecretKey passwordKey = generateSecretKey(passphrase, salt);

        Cipher cipher;
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, passwordKey, new IvParameterSpec(iv));
        } catch (NoSuchAlgorithmException e) {
            Timber.e("NoSuchAlgorithmException during restoreEncryptedPrefData: " + e.getMessage());
            throw new CryptoException(e);
        } catch (NoSuchPaddingException e) {
            Timber.e("NoSuchPaddingException during restoreEncryptedPrefData: " + e.getMessage());
            throw new CryptoException(e);
        } catch (InvalidKeyException e) {
            Timber.e("InvalidKeyException during restoreEncryptedPrefData: " + e.getMessage());
            throw new CryptoException(e);
        } catch (InvalidAlgorithmParameterException e) {
            Timber.e("InvalidAlgorithmParameterException during restoreEncryptedPrefData: " + e.getMessage());
            throw new CryptoException(e);
        }

        try {
            return cipher.doFinal(saltedData);
        } catch (IllegalBlockSizeException e) {
            Timber.e("IllegalBlockSizeException during restoreEncryptedPrefData: " + e.getMessage());
            throw new CryptoException(e);
        } catch (BadPaddingException e) {
            Timber.e("BadPaddingException during restoreEncryptedPrefData: " + e.getMessage());
            throw new CryptoException(e);
        }
    }

    /**
     * Uses PBKDF2 with HMAC-SHA1, 1000 iterations and a 256-bit output, giving a 32-byte key and
     * so AES-256. The same password and salt always give the same bytes, which validatePassphrase
     * and the stored ciphertexts depend on.
     */
    @SneakyThrows
    public final SecretKey generateSecretKey(char[] password, byte[] salt) {

        final int KEYLEN = 256;
        final int NUM_ITERATIONS = 1000;

        SecretKeyFactory f;
        try {
            f = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        } catch (NoSuchAlgorithmException e) {
            Timber.e("NoSuchAlgorithmException during generateSecretKey: " + e.getMessage());
            throw new CryptoException(e);
        }

        PBEKeySpec ks = new PBEKeySpec(password, salt, NUM_ITERATIONS, KEYLEN);

        SecretKey kSpec;
        try {
            // The derived bytes are wrapped in a SecretKeySpec labelled "AES" so that Cipher.init
            // accepts them as an AES key.
            kSpec = new SecretKeySpec(f.generateSecret(ks).getEncoded(), "AES");
        } catch (InvalidKeySpecException e) {
            Timber.e("InvalidKeySpecException during generateSecretKey: " + e.getMessage());
            throw new CryptoException(e);
        }
        return kSpec;
    }

    /**
     * Both fields are checked because restoreKeys sets them separately.
     */
    public synchronized void checkKeyPairAvailability() {
        if (keyPair == null || signingSeed == null) {
            final String message = "keyPair not set; first generate and/or restore the private keys, see restoreKeys() and generateKeys()";
            Timber.d(message);
            throw new IllegalStateException(message);
        }
    }

    /**
     * Clearing the whole storage also removes the passphrase entries, so isPassphraseSet returns
     * false afterwards. Only the references are nulled; the old arrays are not overwritten.
     */
    public synchronized void clearStoredData() {
        storage.clear();
        this.keyPair = null;
        this.signingSeed = null;
        this.signKey = null;
    }
}
