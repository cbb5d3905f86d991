/*
 * Keeps an AES key for CBC encryption in a key store backed by an app-private file. A random
 * 32-byte data key is encrypted with an AES-256 key held under a fixed alias, Base64-encoded and
 * kept in the StorageStrategy, and getSecretKey decrypts it again on each use. The key store file
 * and its entry are protected by a pass phrase that is generated once, kept in the same storage,
 * and transformed character by character before use. init must run first so the file is loaded or
 * created; generateKeyIfRequired then makes sure both the entry and the stored data key exist.
 */
package com.lanvovo.nucleus.android.security;

import android.content.Context;
import android.util.Base64;

import com.lanvovo.nucleus.android.persistence.strategy.StorageStrategy;
import com.lanvovo.nucleus.android.util.io.IOUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import timber.log.Timber;

public class CompatibleSecurePinStore extends BaseSecurePinStore {

    /**
     * Storage key for the Base64 encrypted data key. It is built from
     * CompatibleSecurePinStore.class, not getClass(), so the value stays
     * "ENCRYPTED_KEY.CompatibleSecurePinStore" in subclasses too.
     */
    public final String ENCRYPTED_KEY = "ENCRYPTED_KEY." + CompatibleSecurePinStore.class.getSimpleName();

     public final Context context;
    public final StorageStrategy storage;
    /**
     * Becomes true only after a successful load from the key store file. Once it is true,
     * ensureKeyStoreLoaded never reads the file again.
     */
    public boolean keyStoreLoaded;

    public CompatibleSecurePinStore(Context context, StorageStrategy storage) throws GeneralSecurityException {
        // The key store comes from a static helper because the super call must come before any
        // instance state is set.
        super(newKeyStore());
        this.context = context;
        this.storage = storage;
    }

    @Override
    public String getCipherTransformation() {
        return "AES/CBC/PKCS7Padding";
    }

    @Override
    public Key getSecretKey() throws GeneralSecurityException, IOException {
        // Requires generateKeyIfRequired to have stored the encrypted data key first. The
        // unwrapped bytes, 32 when created here, become an AES key.
        byte[] decryptedKey = decryptKey(Base64.decode(storage.getString(ENCRYPTED_KEY, null), Base64.NO_WRAP));
        return new SecretKeySpec(decryptedKey, "AES");
    }

    public static KeyStore newKeyStore() throws KeyStoreException {
        KeyStore ks;
        try {
            // Tries the BouncyCastle key store type first, which can hold secret-key entries under
            // a password.
            ks = KeyStore.getInstance("BouncyCastle");
        } catch (KeyStoreException ex) {
            // fall back to the default keystore type if BouncyCastle is not present
            ks = KeyStore.getInstance(KeyStore.getDefaultType());
        }
        return ks;
    }

    // the stored data key is itself encrypted with the key-store entry
    public byte [] decryptKey(byte[] encryptedKeyData) throws GeneralSecurityException, IOException {
        // The cast requires that the alias holds a secret-key entry, which generateKeyIfRequired
        // creates. The entry is read with the current pass phrase.
        final KeyStore.SecretKeyEntry secretKeyEntry = (KeyStore.SecretKeyEntry)
                keyStore.getEntry("LANVOVO_SECURE_STORAGE_ALIAS", getProtParam());
        final Cipher c = Cipher.getInstance("AES");
        c.init(Cipher.DECRYPT_MODE, secretKeyEntry.getSecretKey());
        CipherInputStream cipherInputStream = new CipherInputStream(new ByteArrayInputStream(encryptedKeyData), c);
        // The decrypted length is not known beforehand, so bytes are read one at a time until read
        // returns -1 and then copied into an array.
        ArrayList<Byte> values = new ArrayList<>();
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

    public byte[] encryptKey(byte[] clearKeyData) throws GeneralSecurityException, IOException {
        final KeyStore.SecretKeyEntry secretKeyEntry = (KeyStore.SecretKeyEntry)
                keyStore.getEntry("LANVOVO_SECURE_STORAGE_ALIAS", getProtParam());
        final Cipher c = Cipher.getInstance("AES");
        c.init(Cipher.ENCRYPT_MODE, secretKeyEntry.getSecretKey());
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        CipherOutputStream outputStream = new CipherOutputStream(baos, c);
        outputStream.write(clearKeyData);
        // Closing the CipherOutputStream runs the cipher's final step, which writes the last
        // padded block. The array would be incomplete if it were read before this close.
        outputStream.close();
        return baos.toByteArray();
    }

    public KeyStore.ProtectionParameter getProtParam() {
        // Built anew on each call, so it always uses whatever pass phrase is stored at that
        // moment.
        return new KeyStore.PasswordProtection(getPassPhrase());
    }

    public synchronized char[] getPassPhrase() {
        final String passPhraseKey = "CompatibleSecurePinStore.PHRASE_KEY";

        // On the first call, or after clearEncryptedKey, a new 32-character phrase is drawn
        // uniformly from the symbol table with SecureRandom and saved. Later calls reuse the saved
        // phrase.
        String pass = storage.getString(passPhraseKey, null);
        if (pass == null) {
            final SecureRandom random = new SecureRandom();
            char[] symbols = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~`!@#$%^&*()-_=+[{]}\\|;:'\",<.>/?".toCharArray();
            final int length = 32;
            final StringBuilder builder = new StringBuilder(length);
            for (int i=0; i<length; ++i) {
                builder.append(symbols[random.nextInt(symbols.length)]);
            }
            pass = builder.toString();
            storage.putString(passPhraseKey, pass);
        }

        final char [] passPhrase = pass.toCharArray();
        // mangle the stored characters to derive the actual pass phrase
        for (int i=0; i<passPhrase.length; ++i) {
            // Each character c becomes (c + 165) % 255, so the results lie in 0..254. For example,
            // 'A' (65) gives 230, and '~' (126) gives 291 % 255 = 36.
            passPhrase[i] = (char) ((passPhrase[i] + 165) % 255);
        }
        return passPhrase;
    }

    @Override
    public synchronized void generateKeyIfRequired() throws GeneralSecurityException, IOException {
        final String key = storage.getString(ENCRYPTED_KEY, null);
        // Rebuilds everything when either the key store entry or the stored data key is missing.
        // Clearing first drops the old pass phrase and data key, so getProtParam below creates a
        // fresh phrase.
        if (!containsAlias() || key == null) {
            clearEncryptedKey();
            // If the file cannot be loaded, the in-memory store is written out so that the file
            // exists.
            if (!ensureKeyStoreLoaded()) {
                saveKeyStore();
            }

            KeyGenerator keyGen = KeyGenerator.getInstance("AES");
            final SecureRandom random = new SecureRandom();
            keyGen.init(256, random);
            KeyStore.SecretKeyEntry entry = new KeyStore.SecretKeyEntry(keyGen.generateKey());
            // The entry is protected with the pass phrase, and the store is saved right away so
            // the file holds the new key.
            keyStore.setEntry("LANVOVO_SECURE_STORAGE_ALIAS", entry, getProtParam());
            saveKeyStore();
        }
        // Runs on every call but creates a data key only when none is stored. 32 bytes gives a
        // 256-bit AES data key.
        storeEncryptedKeyIfNecessary(32);
    }

    /**
     * The random key is wrapped with the key store entry and kept only in encrypted, Base64
     * NO_WRAP form.
     */
    public void storeEncryptedKeyIfNecessary(int keyLength) throws GeneralSecurityException, IOException {
        if (storage.getString(ENCRYPTED_KEY, null) == null) {
            byte[] randomKey = new byte[keyLength];
            new SecureRandom().nextBytes(randomKey);
            String encryptedKeyString = Base64.encodeToString(encryptKey(randomKey), Base64.NO_WRAP);
            storage.putString(ENCRYPTED_KEY, encryptedKeyString);
        }
    }

    @Override
    public synchronized void deleteAndRegenerateKey() throws GeneralSecurityException, IOException {
        // Clearing the stored data key first makes the base class's later call to
        // generateKeyIfRequired create a new entry and a new data key. Data encrypted before this
        // can no longer be decrypted.
        clearEncryptedKey();
        super.deleteAndRegenerateKey();
    }

    public void clearEncryptedKey() {
        storage.deleteString("CompatibleSecurePinStore.PHRASE_KEY")
                .deleteString(ENCRYPTED_KEY);
    }

    /**
     * Writes the key store to the app-private file using the current pass phrase. Any failure is
     * logged and swallowed, so callers cannot tell whether it was saved.
     */
    public void saveKeyStore() {
        Timber.d("saveKeyStore() called");
        FileOutputStream out = null;
        try {
            out = context.openFileOutput("pinstore_keystore_api17.keystore", Context.MODE_PRIVATE);
            keyStore.store(out, getPassPhrase());
            Timber.d("saveKeyStore() successfully finished");
        } catch (Exception e) {
            Timber.e(e);
        } finally {
            IOUtils.closeQuietly(out);
        }
    }

    /* (non-Javadoc)
     * @see com.lanvovo.nucleus.android.security.SecurePinStore#init()
     */
    @Override
    public void init() throws CertificateException, NoSuchAlgorithmException, IOException {
        // The base init loads an empty store, so keyStore is usable even when the file is missing.
        // The file is then tried, and if it cannot be read the empty store is written to create
        // it.
        super.init();
        if (!ensureKeyStoreLoaded()) {
            saveKeyStore();
        }
    }

    @Override
    public void initCipher(Cipher cipher, byte[] iv, int mode) throws Exception {
        // With a null iv the cipher picks a random IV when encrypting, and encryptData reads it
        // back through getIV.
        if (iv != null) {
            cipher.init(mode, getSecretKey(), new IvParameterSpec(iv));
        } else {
            cipher.init(mode, getSecretKey());
        }
    }

    public boolean ensureKeyStoreLoaded() {
        if (!keyStoreLoaded) {
            FileInputStream is = null;
            try {
                is = context.openFileInput("pinstore_keystore_api17.keystore");
                // Any failure, such as a missing file or a pass phrase that does not match, leaves
                // keyStoreLoaded false, and the method returns false.
                keyStore.load(is, getPassPhrase());
                keyStoreLoaded = true;
            } catch (Exception e) {
                keyStoreLoaded = false;
            } finally {
                IOUtils.closeQuietly(is);
            }
        }
        return keyStoreLoaded;
    }
}
