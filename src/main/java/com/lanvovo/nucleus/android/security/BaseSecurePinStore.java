package com.lanvovo.nucleus.android.security;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

/**
 * Shared encrypt and decrypt logic; subclasses supply the transformation, the key and key
 * generation under one fixed alias.
 */
public abstract class BaseSecurePinStore implements SecurePinStore {
    public final KeyStore keyStore;

    public BaseSecurePinStore(KeyStore keyStore) {
        this.keyStore = keyStore;
    }

    /* (non-Javadoc)
     * @see com.lanvovo.nucleus.android.security.SecurePinStore#init()
     */
    @Override
    public void init() throws IOException, NoSuchAlgorithmException, CertificateException {
        // A null stream creates an empty key store or, for a provider-backed store, connects to
        // the platform store; this must run before any alias lookup.
        keyStore.load(null);
    }

    /* (non-Javadoc)
     * @see com.lanvovo.nucleus.android.security.SecurePinStore#encryptData(byte[])
     */
    @Override
    public SecurePinStores.EncryptionResult encryptData(byte[] data) throws Exception {
        // A new Cipher per call keeps concurrent encrypt and decrypt calls from sharing state.
        final Cipher inCipher = Cipher.getInstance(getCipherTransformation());
        // With no IV the cipher picks a random one, so the IV must be read back after init and
        // stored with the ciphertext.
        initCipher(inCipher, null, Cipher.ENCRYPT_MODE);
        byte[] encryptedData = inCipher.doFinal(data);
        return new SecurePinStores.EncryptionResult(encryptedData, inCipher.getIV());
    }

    /* (non-Javadoc)
     * @see com.lanvovo.nucleus.android.security.SecurePinStore#decryptData(byte[], byte[])
     */
    @Override
    public byte[] decryptData(byte[] data, byte[] iv) throws Exception {
        // The IV from encryptData must be passed here; decrypting with a different IV corrupts the
        // first block.
        final Cipher outCipher = Cipher.getInstance(getCipherTransformation());
        initCipher(outCipher, iv, Cipher.DECRYPT_MODE);
        return outCipher.doFinal(data);
    }

    /**
     * Initialize a cipher for host platform.
     *
     * @param cipher Cipher to be initialized.
     * @param iv One time vector.
     * @param mode Cipher mode.
     * @throws Exception when something goes wrong
     */
    public void initCipher(Cipher cipher, byte[] iv, int mode) throws Exception {
        // A null IV is only meaningful for encryption; CBC decryption without an IV fails at init.
        if (iv != null) {
            cipher.init(mode, getSecretKey(), new IvParameterSpec(iv));
        } else {
            cipher.init(mode, getSecretKey());
        }
    }


    /**
     * Remove the alias from the key store to remove the key.
     * @throws KeyStoreException
     */
    public void deleteAlias() throws KeyStoreException {
        keyStore.deleteEntry("LANVOVO_SECURE_STORAGE_ALIAS");
    }

    /**
     * Checks if the keystore contains the key.
     *
     * @return Return true if key exists.
     */
    public boolean containsAlias() {
        // A key store error is reported as "no key", so callers go on to regenerate the key.
        try {
            return keyStore.containsAlias("LANVOVO_SECURE_STORAGE_ALIAS");
        } catch (KeyStoreException e) {
            return false;
        }
    }

    public abstract String getCipherTransformation();

    public abstract Key getSecretKey() throws GeneralSecurityException, IOException;

    /* (non-Javadoc)
     * @see com.lanvovo.nucleus.android.security.SecurePinStore#deleteAndRegenerateKey()
     */
    @Override
    public synchronized void deleteAndRegenerateKey() throws GeneralSecurityException, IOException {
        // Delete before generating, because generateKeyIfRequired does nothing while the alias
        // exists.
        if (containsAlias()) {
            deleteAlias();
        }
        generateKeyIfRequired();
    }
}
