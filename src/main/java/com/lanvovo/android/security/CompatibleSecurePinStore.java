/*
 * Keeps the AES data key outside the platform keystore: a random 256-bit wrapping key lives in a
 * keystore file in app-private storage, and a random 32-byte data key is encrypted with it and
 * kept Base64-encoded in the StorageStrategy. The keystore entry and file are protected by a
 * random passphrase that is also kept in that storage. generateKeyIfRequired creates whichever of
 * these pieces is missing, and getSecretKey then unwraps the data key for the base class's cipher
 * calls. Clearing the stored values forces a new passphrase, wrapping key and data key together.
 */
package com.lanvovo.android.security;

import android.content.Context;
import android.util.Base64;

import com.lanvovo.android.persistence.strategy.StorageStrategy;
import com.lanvovo.android.util.io.IOUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import lombok.SneakyThrows;
import timber.log.Timber;

@SuppressWarnings({ "ConstantConditions", "deprecation" })
public class CompatibleSecurePinStore extends BaseSecurePinStore {

	// The storage key includes the runtime class's simple name, so a subclass keeps its own
	// encrypted data key.
	public final String ENCRYPTED_KEY = "ENCRYPTED_KEY." + getClass().getSimpleName();
	private static final String PASSPHRASE_KEY = "CompatibleSecurePinStore.PHRASE_KEY";
	private static final String KEYSTORE_FILE_NAME = "pinstore_keystore_api17.keystore";
	private static final String ALIAS = "LANVOVO_SECURE_STORAGE_ALIAS";

	public final Context context;
	public final StorageStrategy storage;
	public boolean keyStoreLoaded;

	public CompatibleSecurePinStore(final Context context, final StorageStrategy storage) {
		super(newKeyStore());
		this.context = context;
		this.storage = storage;
	}

	@Override
	public Key getSecretKey() {
		// Needs generateKeyIfRequired to have stored the encrypted key first, because no fallback
		// is given for a missing entry.
		final byte[] encryptedKey = Base64.decode(storage.getString(ENCRYPTED_KEY, null), Base64.NO_WRAP);
		final byte[] key = decryptKey(encryptedKey);
		return new SecretKeySpec(key, "AES");
	}

	@SneakyThrows
	public static KeyStore newKeyStore() {
		final KeyStore instance;
		try {
			instance = KeyStore.getInstance("BouncyCastle");
		} catch (KeyStoreException e) {
			return KeyStore.getInstance(KeyStore.getDefaultType());
		}
		return instance;
	}

	@SneakyThrows
	public byte[] decryptKey(final byte[] encrypted) {
		// The wrapping key is read under the same alias string the base class deletes, using the
		// passphrase as the entry password.
		final KeyStore.SecretKeyEntry entry = (KeyStore.SecretKeyEntry) keyStore.getEntry(ALIAS, getProtParam());
		final Cipher c = Cipher.getInstance("AES");
		c.init(Cipher.DECRYPT_MODE, entry.getSecretKey());
		final CipherInputStream cipherInputStream = new CipherInputStream(new ByteArrayInputStream(encrypted), c);
		final ArrayList<Byte> values = new ArrayList<>();
		int nextByte;
		while ((nextByte = cipherInputStream.read()) != -1) {
			values.add((byte) nextByte);
		}

		byte[] bytes = new byte[values.size()];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = values.get(i);
		}
		return bytes;
	}

	@SneakyThrows
	public byte[] encryptKey(final byte[] key) {
		final KeyStore.SecretKeyEntry entry = (KeyStore.SecretKeyEntry) keyStore.getEntry(ALIAS, getProtParam());
		final Cipher c = Cipher.getInstance("AES");
		c.init(Cipher.ENCRYPT_MODE, entry.getSecretKey());
		final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		final CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, c);
		cipherOutputStream.write(key);
		// Closing the cipher stream runs the final step, which writes the last padded block;
		// without it the output would be cut short.
		cipherOutputStream.close();
		return outputStream.toByteArray();
	}

	public KeyStore.ProtectionParameter getProtParam() {
		return new KeyStore.PasswordProtection(getPassPhrase());
	}

	// On first use it creates a 32-character passphrase from the symbol set and saves it; later
	// calls reuse the saved one until clearEncryptedKey removes it.
	public synchronized char[] getPassPhrase() {
		String keyPhrase = storage.getString(PASSPHRASE_KEY, null);
		if (keyPhrase == null) {
			final Random rand = new SecureRandom();
			final char[] symbols =
					"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~`!@#$%^&*()-_=+[{]}\\|;:'\",<.>/?".toCharArray();
			final StringBuilder sb = new StringBuilder(32);
			for (int i = 0; i < 32; i++) {
				sb.append(symbols[rand.nextInt(symbols.length)]);
			}
			keyPhrase = sb.toString();
			storage.putString(PASSPHRASE_KEY, keyPhrase);
		}

		final char[] passphrase = keyPhrase.toCharArray();
		for (int i = 0; i < passphrase.length; i++) {
			// Each character is shifted by 165 and reduced modulo 255, so 'A' (65) becomes 230 and
			// 'z' (122) becomes 287 % 255 = 32.
			passphrase[i] += 165;
			passphrase[i] %= 255;
		}
		return passphrase;
	}

	@Override
	@SneakyThrows
	public synchronized void generateKeyIfRequired() {
		final String encryptedKey = storage.getString(ENCRYPTED_KEY, null);
		// Both pieces are rebuilt together, because clearing the passphrase as well means that any
		// old keystore entry can no longer be opened.
		if (!containsAlias() || encryptedKey == null) {
			clearEncryptedKey();

			// If no keystore file could be loaded, the empty store is written out first under the
			// new passphrase.
			if (!ensureKeyStoreLoaded()) {
				saveKeyStore();
			}

			final KeyGenerator kg = KeyGenerator.getInstance("AES");
			kg.init(256, new SecureRandom());
			final KeyStore.SecretKeyEntry skEntry = new KeyStore.SecretKeyEntry(kg.generateKey());
			keyStore.setEntry(ALIAS, skEntry, getProtParam());

			saveKeyStore();
		}

		// Also runs when the wrapping key already existed, so a missing data key alone is
		// regenerated; 32 bytes gives a 256-bit AES key.
		storeEncryptedKeyIfNecessary(32);
	}

	public void storeEncryptedKeyIfNecessary(final int keyByteLength) {
		if (storage.getString(ENCRYPTED_KEY, null) == null) {
			final byte[] bytes = new byte[keyByteLength];
			final SecureRandom srand = new SecureRandom();
			srand.nextBytes(bytes);
			final byte[] encryptedKey = encryptKey(bytes);
			final String encryptedKeyB64 = Base64.encodeToString(encryptedKey, Base64.NO_WRAP);
			storage.putString(ENCRYPTED_KEY, encryptedKeyB64);
		}
	}

	@Override
	public synchronized void deleteAndRegenerateKey() {
		// Dropping the stored key and passphrase first makes generateKeyIfRequired treat
		// everything as missing and rebuild it all.
		clearEncryptedKey();
		super.deleteAndRegenerateKey();
	}

	@Override
	public String getCipherTransformation() {
		return "AES/CBC/PKCS7Padding";
	}

	public void clearEncryptedKey() {
		// Removes the passphrase too, so the next getPassPhrase call creates a new one.
		storage.deleteString(PASSPHRASE_KEY).deleteString(ENCRYPTED_KEY);
	}

	public void saveKeyStore() {
		Timber.d("saveKeyStore() called");
		FileOutputStream fos = null;
		try {
			fos = context.openFileOutput(KEYSTORE_FILE_NAME, Context.MODE_PRIVATE);
			keyStore.store(fos, getPassPhrase());
			Timber.d("saveKeyStore() successfully finished");
		} catch (final Exception e) {
			Timber.e(e);
		} finally {
			IOUtils.closeQuietly(fos);
		}
	}

	@Override
	public void init() {
		super.init();

		if (!ensureKeyStoreLoaded()) {
			saveKeyStore();
		}
	}

	@Override
	@SneakyThrows
	public void initCipher(final Cipher cipher, final byte[] iv, final int mode) {
		if (iv != null) {
			cipher.init(mode, getSecretKey(), new IvParameterSpec(iv));
		} else {
			cipher.init(mode, getSecretKey());
		}
	}

	public boolean ensureKeyStoreLoaded() {
		// A successful load is cached; a failure leaves the flag false, so a later call tries the
		// file again.
		if (!keyStoreLoaded) {
			FileInputStream fis = null;
			try {
				fis = context.openFileInput(KEYSTORE_FILE_NAME);
				keyStore.load(fis, getPassPhrase());
				keyStoreLoaded = true;
			} catch (final Exception e) {
				keyStoreLoaded = false;
			} finally {
				IOUtils.closeQuietly(fis);
			}
		}
		return keyStoreLoaded;
	}

}
