/*
 * Persists one string as an encrypted file, name plus ".bin", in the given directory. store
 * encrypts the UTF-8 text with the client's cached media key and a fresh random nonce, then writes
 * the nonce followed by the ciphertext. retrieve reads the file back and reverses these steps.
 * Failures are logged and swallowed, so a failed retrieve returns null.
 */
package com.lanvovo.android.media.util.sendmedia;

import android.content.Context;

import com.lanvovo.android.Client;
import com.lanvovo.android.control.CryptoControl;
import com.lanvovo.android.injection.entrypoints.FileTextDataStorageEntryPoint;
import com.lanvovo.android.util.io.TextDataStorage;

import dagger.hilt.android.EarlyEntryPoints;

import java.io.File;
import java.io.IOException;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;

import timber.log.Timber;

public class FileTextDataStorage extends TextDataStorage {

    public final File file;

    public final FileTextDataStorageEntryPoint hiltEntryPoint;
    public final Context context;

    public FileTextDataStorage(Context context, File directory, String name) {
        super(name);
        this.context = context;
        file = new File(directory, name+".bin");
        // Client and CryptoControl are fetched through this early Hilt entry point on each encrypt
        // or decrypt call rather than held.
        hiltEntryPoint = EarlyEntryPoints.get(context, FileTextDataStorageEntryPoint.class);
    }

    @Override
    public void store(String text) {
        // The old file is removed first, so a failed encryption or write leaves no stored text.
        file.delete();
        try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
            byte[] encryptedData = encrypt(text);
            sink.write(encryptedData);

        } catch (IOException | CryptoControl.CryptoException e) {
            Timber.d(e, "Error FileTextDataStorage.store()");
        }
    }

    @Override
    public String retrieve() {
        String retrieved = null;
        // A missing file throws FileNotFoundException here, which makes retrieve return null.
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            byte[] encryptedData = source.readByteArray();
            retrieved = decrypt(encryptedData);

        } catch (IOException | CryptoControl.CryptoException e) {
            Timber.d(e, "Error FileTextDataStorage.retrieve()");
        } catch (IllegalArgumentException e) {
            Timber.d(e, "Error FileTextDataStorage.retrieve()");
        }
        return retrieved;
    }

    public final byte[] encrypt(String text) throws CryptoControl.CryptoException {

        Client hiltClient =  hiltEntryPoint.client();
        CryptoControl hiltCryptoControl = hiltEntryPoint.cryptoControl();

        byte[] nonce = hiltCryptoControl.generateRandomNonce();
        final byte[] toBeEncrypted = ByteString.encodeUtf8(text).toByteArray();
        byte[] encrypted = hiltCryptoControl.encryptDataSymmetric(toBeEncrypted, hiltClient.getCachedMediaKey(), nonce);
        Buffer buffer = new Buffer();
        // The layout is nonce then ciphertext, and decrypt expects the nonce to fill exactly the
        // first 24 bytes.
        buffer.write(nonce)
                .write(encrypted);
        return buffer.readByteArray();
    }



    public final String decrypt(byte[] encryptedData) throws CryptoControl.CryptoException {
        Client hiltClient =  hiltEntryPoint.client();
        CryptoControl hiltCryptoControl = hiltEntryPoint.cryptoControl();

        ByteString byteString = ByteString.of(encryptedData);
        // Splits off the 24-byte nonce that encrypt wrote; the rest is the ciphertext.
        byte[] nonce = byteString.substring(0,24).toByteArray();
        byte[] decrypted = hiltCryptoControl.decryptDataSymmetric(byteString.substring(24).toByteArray(), hiltClient.getCachedMediaKey(), nonce);
        return ByteString.of(decrypted).utf8();
    }

    @Override
    public void clear() {
        file.delete();
    }
}
