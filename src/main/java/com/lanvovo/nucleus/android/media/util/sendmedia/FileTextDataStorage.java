/*
 * Persists one string per id in an encrypted file named after the id with a ".bin" suffix, inside
 * the given directory. store encrypts the UTF-8 bytes with the client's cached media key and a
 * fresh random nonce, then writes the nonce followed by the ciphertext. retrieve reads the whole
 * file and splits off the first 24 bytes as the nonce before decrypting. Errors are logged rather
 * than thrown. The client and the crypto control come from a Hilt entry point.
 */
package com.lanvovo.nucleus.android.media.util.sendmedia;

import android.content.Context;

import com.lanvovo.android.injection.entrypoints.FileTextDataStorageEntryPoint;
import com.lanvovo.android.Client;
import com.lanvovo.android.control.CryptoControl;
import com.lanvovo.nucleus.android.util.io.TextDataStorage;

import dagger.hilt.android.EntryPointAccessors;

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

    public FileTextDataStorage(Context context, File dir, String id) {
        super(id);
        file = new File(dir, id + ".bin");

        hiltEntryPoint = EntryPointAccessors.fromApplication(context, FileTextDataStorageEntryPoint.class);
    }

    @Override
    public void store(String data) {
        // The old file is gone before encryption runs. If encryption or the write fails, the
        // previous contents are lost and the file may be empty or missing.
        file.delete();
        try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
            sink.write(encrypt(data));
        } catch (IOException | CryptoControl.CryptoException e) {
            Timber.d(e, "Error FileTextDataStorage.store()");
        }
    }

    @Override
    public String retrieve() {
        String result = null;
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            // A missing file fails with an IOException, and a file shorter than 24 bytes fails
            // with IllegalArgumentException from substring. In both cases the method returns null.
            result = decrypt(source.readByteArray());
        } catch (IOException | CryptoControl.CryptoException | IllegalArgumentException e) {
            Timber.d(e, "Error FileTextDataStorage.retrieve()");
        }

        return result;
    }

    public final byte[] encrypt(String data) throws CryptoControl.CryptoException {
        Client client = hiltEntryPoint.client();
        CryptoControl cryptoControl = hiltEntryPoint.cryptoControl();

        // decrypt always treats the first 24 bytes as the nonce, so this layout round-trips only
        // if the generated nonce is exactly 24 bytes long.
        byte[] nonce = cryptoControl.generateRandomNonce();
        byte[] ciphertext = cryptoControl.encryptDataSymmetric(
                ByteString.encodeUtf8(data).toByteArray(), client.getCachedMediaKey(), nonce);

        Buffer buffer = new Buffer();
        buffer.write(nonce);
        buffer.write(ciphertext);

        return buffer.readByteArray();
    }

    public final String decrypt(byte[] ciphertext) throws CryptoControl.CryptoException {
        Client client = hiltEntryPoint.client();
        CryptoControl cryptoControl = hiltEntryPoint.cryptoControl();

        ByteString ciphertextData = ByteString.of(ciphertext);

        // A 40-byte file splits into a 24-byte nonce and 16 bytes of ciphertext.
        byte[] nonce = ciphertextData.substring(0, 24).toByteArray();
        byte[] ct = ciphertextData.substring(24).toByteArray();

        byte[] pt = cryptoControl.decryptDataSymmetric(ct, client.getCachedMediaKey(), nonce);

        return ByteString.of(pt).utf8();
    }

    @Override
    public void clear() {
        // After this call, retrieve returns null because the file no longer exists.
        file.delete();
    }
}
