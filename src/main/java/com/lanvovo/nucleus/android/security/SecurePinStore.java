package com.lanvovo.nucleus.android.security;

import java.io.IOException;
import java.security.GeneralSecurityException;

public interface SecurePinStore {
    /**
     * Encrypt the data passed in using the transformation and algorithms.
     *
     * @param data Raw data that needs to be encrypted.
     * @return Encrypted data.
     * @throws Exception Thrown if there is some system issue.
     */
    SecurePinStores.EncryptionResult encryptData(byte[] data) throws Exception;

    /**
     * Called to decrypt the data that has already been encrypted using #encryptData.
     * @param data the data to decrypt
     * @param iv the CBC initalization vector used to encrypt the data
     * @return return the decrypted data
     * @throws Exception If there is some issue with the encryption this will be thrown
     */
    byte[] decryptData(byte[] data, byte[] iv) throws Exception;

    /**
     * Generates a secure key if it does not already exist.
     * @throws GeneralSecurityException
     * @throws IOException
     */
    void generateKeyIfRequired() throws GeneralSecurityException, IOException;

    /**
     * Remove the key from certificate store and then generate an new one if necessary
     * @throws GeneralSecurityException
     * @throws IOException
     */
    void deleteAndRegenerateKey() throws GeneralSecurityException, IOException;

    /**
     * Must be called before any other method so the key store is loaded.
     */
    void init() throws GeneralSecurityException, IOException;
}
