/*
 * Implements PinStrategy on top of CryptoControl, using the PIN as the passphrase that
 * CryptoControl validates, stores or changes. A CryptoMigration built from the same context and
 * control is consulted first, so keys still kept in the older form are handled. Each method
 * reports failure as false, including when CryptoControl finds no stored key.
 */
package com.lanvovo.android.security.screenguardian;

import android.content.Context;

import com.lanvovo.android.control.CryptoControl;
import com.lanvovo.android.control.CryptoMigration;

import javax.inject.Inject;

import timber.log.Timber;

public class HashedPinStrategy implements PinStrategy {

    public final Context context;
    public final CryptoControl cryptoControl;

    @Inject
    public HashedPinStrategy(Context context, CryptoControl cryptoControl) {
        this.context = context;
        this.cryptoControl = cryptoControl;
    }

    @Override
    public boolean isPinValid(char[] pin) {
        try {
            // Migration is attempted with the entered PIN on every check, before validation, so
            // the check runs against keys in the current form.
            new CryptoMigration(context, cryptoControl).migrateKeys(pin);
            return cryptoControl.validatePassphrase(pin);
        } catch (CryptoControl.NoKeyStoredException e) {
            Timber.e(e, "Error checking if PIN is valid");
            return false;
        }
    }

    @Override
    public boolean setPin(char[] oldPin, char[] newPin) {
        try {
            if (oldPin == null) {
                cryptoControl.storeEncryptedPassphrase(newPin);
                return true;
            } else {
                return cryptoControl.changePassphrase(oldPin, newPin);
            }
        } catch (CryptoControl.NoKeyStoredException e) {
            Timber.e(e, "Error setting the PIN");
            return false;
        }
    }

    @Override
    public boolean isPinAvailable() {
        CryptoMigration cryptoMigration = new CryptoMigration(context, cryptoControl);
        if (cryptoMigration.isMigrationRequired()) {
            // While migration is still pending, the old control is the one that knows whether a
            // PIN exists.
            return cryptoMigration.getCryptoControlOld().isPassphraseSet();
        } else {
            return cryptoControl.isPassphraseSet();
        }
    }
}
