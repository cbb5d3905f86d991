/*
 * Moves passphrase-protected keys from a CryptoControlOld backed by the "CryptoControl.PREFS"
 * persistent storage into the injected CryptoControl. migrateKeys acts only when the old
 * passphrase entries exist and the given passphrase validates. It then restores the old key pair
 * and signing seed, reads three optional keys and hands everything to CryptoControl. It clears the
 * old storage only at the end, and any exception is logged rather than thrown.
 */
package com.lanvovo.android.control;

import android.content.Context;

import com.lanvovo.android.persistence.strategy.PersistentStorageStrategy;

import javax.inject.Inject;

import timber.log.Timber;

public class CryptoMigration {

    public final CryptoControl cryptoControl;

    public CryptoControlOld cryptoControlOld;

    @Inject
    public CryptoMigration(Context context, CryptoControl cryptoControl) {
        cryptoControlOld = new CryptoControlOld(new PersistentStorageStrategy(context, "CryptoControl.PREFS"));
        this.cryptoControl = cryptoControl;
    }

    /**
     * The private key and signing seed are required, and a failure there ends the migration in the
     * outer catch. The cloud, database and media keys each stay null when missing or
     * undecryptable, and that null is passed on to CryptoControl.
     */
    public synchronized void migrateKeys(char[] passphrase) {

        byte[] privateKey, signingSeed, cloudKey, databaseKey, mediaKey;

        Timber.d("migrateKeys called");

        try {

            if (!isMigrationRequired()) {
                return;
            }

            if (!cryptoControlOld.validatePassphrase(passphrase)) {
                return;
            }

            cryptoControlOld.restoreKeys(passphrase);

            privateKey = cryptoControlOld.getPrivateKey().toBytes();
            signingSeed = cryptoControlOld.getSigningSeedBytes();

            cloudKey = null;
            databaseKey = null;
            mediaKey = null;

            try {
                cloudKey = cryptoControlOld.retrieveCloudKey(passphrase);
            } catch (Exception e) {}

            try {
                databaseKey = cryptoControlOld.retrieveDatabaseKey(passphrase);
            } catch (Exception e) {}

            try {
                mediaKey = cryptoControlOld.retrieveMediaKey(passphrase);
            } catch (Exception e) {}

            cryptoControl.storeEncryptedPassphrase(passphrase);
            cryptoControl.storeRecoveredKeys(privateKey, signingSeed, cloudKey);
            cryptoControl.restoreOtherKeys(databaseKey, mediaKey);

            // Clearing comes last, so a failure in any earlier step keeps the old data and a later
            // call can try again. After success, isMigrationRequired returns false.
            cryptoControlOld.clearStoredData();

        } catch (Exception e) {
            Timber.e(e, "Exception on migratePin: %s", e);
        }
    }

    public synchronized boolean isMigrationRequired() {
        return cryptoControlOld.isPassphraseSet();
    }

    public CryptoControlOld getCryptoControlOld() {
        return cryptoControlOld;
    }
}
