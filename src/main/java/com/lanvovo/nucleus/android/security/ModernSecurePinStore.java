/*
 * Holds the AES key in the Android Keystore under a fixed alias. The key is generated there once
 * for CBC with PKCS7 padding, and the base class uses it to encrypt and decrypt. No pass phrase or
 * separate data key is involved.
 */
package com.lanvovo.nucleus.android.security;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;

import javax.crypto.KeyGenerator;

public class ModernSecurePinStore extends BaseSecurePinStore {
    public ModernSecurePinStore() throws GeneralSecurityException {
        super(KeyStore.getInstance("AndroidKeyStore"));
    }

    @Override
    public String getCipherTransformation() {
        return "AES/CBC/PKCS7Padding";
    }

    @Override
    public Key getSecretKey() throws GeneralSecurityException {
        // The Android Keystore entry has no password, so null is passed. KeyStore.getKey returns
        // null if the alias does not exist, so generateKeyIfRequired must run first.
        return keyStore.getKey("LANVOVO_SECURE_STORAGE_ALIAS", null);
    }

    /**
     * @throws NoSuchProviderException
     * @throws NoSuchAlgorithmException
     * @throws InvalidAlgorithmParameterException
     */
    @Override
    public synchronized void generateKeyIfRequired() throws GeneralSecurityException {
        if (!keyStore.containsAlias("LANVOVO_SECURE_STORAGE_ALIAS")) {
            final KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES,
                    "AndroidKeyStore");
            keyGenerator.init(new KeyGenParameterSpec.Builder(
                    "LANVOVO_SECURE_STORAGE_ALIAS",
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .setRandomizedEncryptionRequired(true)
                    .build());
            keyGenerator.generateKey();
        }
    }
}
