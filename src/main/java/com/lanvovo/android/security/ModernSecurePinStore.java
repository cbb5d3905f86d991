/*
 * Keeps the AES key inside the Android keystore and generates it there on first use under a fixed
 * alias, limited to CBC with PKCS7 padding. The base class's init loads that keystore, and
 * encryption there leaves the IV to the provider.
 */
package com.lanvovo.android.security;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;

import javax.crypto.KeyGenerator;

import lombok.SneakyThrows;

public class ModernSecurePinStore extends BaseSecurePinStore {

	private static final String ALIAS = "LANVOVO_SECURE_STORAGE_ALIAS";
	private static final String PROVIDER_ANDROID_KEY_STORE = "AndroidKeyStore";

	public ModernSecurePinStore() throws GeneralSecurityException {
		super(KeyStore.getInstance(PROVIDER_ANDROID_KEY_STORE));
	}

	@Override
	@SneakyThrows
	public synchronized void generateKeyIfRequired() {
		if (!keyStore.containsAlias(ALIAS)) {
			final KeyGenerator keyGen = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, PROVIDER_ANDROID_KEY_STORE);
			KeyGenParameterSpec keyGenParams = new KeyGenParameterSpec.Builder(ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
					.setBlockModes(KeyProperties.BLOCK_MODE_CBC)
					.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
					.setRandomizedEncryptionRequired(true)
					.build();
			keyGen.init(keyGenParams);
			keyGen.generateKey();
		}
	}

	@Override
	@SneakyThrows
	public Key getSecretKey() {
		// The keystore entry has no password, so null is passed.
		return keyStore.getKey(ALIAS, null);
	}

	@Override
	public String getCipherTransformation() {
		return KeyProperties.KEY_ALGORITHM_AES + "/"
				+ KeyProperties.BLOCK_MODE_CBC + "/"
				+ KeyProperties.ENCRYPTION_PADDING_PKCS7;
	}

}
