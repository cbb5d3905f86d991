/*
 * Shared AES encrypt and decrypt path for the PIN stores: subclasses supply the key through
 * getSecretKey and the transformation string, and each call builds a fresh Cipher, initialises it
 * with that key and runs doFinal. Encryption lets the cipher choose the IV and returns it with the
 * ciphertext, and decryption must be given that same IV back. init must run before the keystore is
 * touched, and deleteAndRegenerateKey relies on the subclass's generateKeyIfRequired to create the
 * replacement key.
 */
package com.lanvovo.android.security;

import android.os.SystemClock;

import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

import lombok.SneakyThrows;
import timber.log.Timber;

public abstract class BaseSecurePinStore implements SecurePinStore {

	private static final String ALIAS = "LANVOVO_SECURE_STORAGE_ALIAS";

	public final KeyStore keyStore;

	public BaseSecurePinStore(final KeyStore keyStore) {
		this.keyStore = keyStore;
	}

	@Override
	@SneakyThrows
	public void init() {
		keyStore.load(null);
	}

	@Override
	@SneakyThrows
	public SecurePinStores.EncryptionResult encryptData(final byte[] data) {
		final Cipher cipher = Cipher.getInstance(getCipherTransformation());
		// A null IV makes the cipher create a fresh one, which is then read back with getIV for
		// the result.
		initCipher(cipher, null, Cipher.ENCRYPT_MODE);
		final byte[] encryptedData = cipher.doFinal(data);
		return new SecurePinStores.EncryptionResult(encryptedData, cipher.getIV());
	}

	@Override
	@SneakyThrows
	public byte[] decryptData(final byte[] data, final byte[] iv) {
		final Cipher cipher = Cipher.getInstance(getCipherTransformation());
		initCipher(cipher, iv, Cipher.DECRYPT_MODE);
		return cipher.doFinal(data);
	}

	/**
	 * Allows up to three attempts 500 ms apart: the first and second failures are logged and slept
	 * on, and the third failure is rethrown to the caller.
	 */
	public void initCipher(final Cipher cipher, final byte[] iv, int mode) {
		int retryAttemptsAllowed = 3;
		while (true) {
			try {
				doInitCipher(cipher, iv, mode);
				break;
			} catch (final Exception e) {
				if (--retryAttemptsAllowed > 0) {
					Timber.w(e);
					SystemClock.sleep(500);
				} else {
					throw e;
				}
			}
		}
	}

	@SneakyThrows
	public final void doInitCipher(final Cipher cipher, final byte[] iv, final int mode) {
		if (iv != null) {
			cipher.init(mode, getSecretKey(), new IvParameterSpec(iv));
		} else {
			cipher.init(mode, getSecretKey());
		}
	}

	@SneakyThrows
	public void deleteAlias() {
		keyStore.deleteEntry(ALIAS);
	}

	/**
	 * A keystore error, such as a store that was never loaded, counts as the alias being absent.
	 */
	public boolean containsAlias() {
		try {
			return keyStore.containsAlias(ALIAS);
		} catch (final KeyStoreException e) {
			return false;
		}
	}

	@Override
	public synchronized void deleteAndRegenerateKey() {
		if (containsAlias()) {
			deleteAlias();
		}
		generateKeyIfRequired();
	}

	public abstract Key getSecretKey();

	public abstract String getCipherTransformation();
}
