package com.lanvovo.android.security;

/**
 * Encrypts PIN data with a device-held key. Call init and then generateKeyIfRequired before
 * encrypting or decrypting.
 */
public interface SecurePinStore {

	/**
	 * First time initialization of the SecurePinStore.
	 */
	void init();

	/**
	 * Encrypts a byte[] and returns the EncryptionResult
	 * @param data byte[] to encrypt
	 * @return EncryptionResult / encrypted output
	 */
	SecurePinStores.EncryptionResult encryptData(final byte[] data);

	/**
	 * Decrypts a byte[] using the provided IV and returns the decrypted data.
	 * @param data byte[] encrypted data
	 * @param iv byte[] IV for this encryption
	 * @return decrypted data
	 */
	byte[] decryptData(final byte[] data, final byte[] iv);

	/**
	 * Generate a key to use for encrypting/decrypting data if an existing key does not exist.
	 */
	void generateKeyIfRequired();

	/**
	 * Delete the keystore entry and generate a new one.
	 */
	void deleteAndRegenerateKey();

}
