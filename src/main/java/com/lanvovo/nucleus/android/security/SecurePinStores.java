/*
 * Builds the SecurePinStore for this device, restoring the type name saved in storage or choosing
 * one from the API level and layout direction and saving it. Every store returned has had init and
 * generateKeyIfRequired run. A ProviderException from the modern store switches the saved type to
 * the compatible one and retries once. EncryptionResult carries the ciphertext together with the
 * IV that decryptData needs.
 */
package com.lanvovo.nucleus.android.security;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.lanvovo.nucleus.android.persistence.strategy.StorageStrategy;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.ProviderException;

import timber.log.Timber;

public class SecurePinStores {
    private SecurePinStores() {
    }

    public enum PinStoreType {
        API_17_COMPAT, API_23_COMPAT
    }

    /**
     * Holds the array references as given, without copying them.
     */
    public static class EncryptionResult {
        public final byte[] encryptedData;
        public final byte[] iv;

        public EncryptionResult(byte[] encryptedData, byte[] iv) {
            this.encryptedData = encryptedData;
            this.iv = iv;
        }

        public byte[] getEncryptedData() {
            return encryptedData;
        }

        public byte[] getIv() {
            return iv;
        }
    }

    /**
     * Create a {@link SecurePinStore} of the type saved in the storage, or pick a type for this device
     * and save it when none is saved or it cannot be restored.
     *
     * @param context context used to create the store
     * @param storage storage holding the store type
     * @return an initialized SecurePinStore instance
     */
    public static SecurePinStore createPinStore(Context context, StorageStrategy storage) {
        SecurePinStore pinStore = null;
        // Null when no type has been saved yet.
        final String type = storage.getString("SecurePinStores.STORE_TYPE", null);
        try {
            if (type != null) {
                try {
                    // valueOf throws on an unknown name. That error, and any failure in a
                    // constructor, is caught below and logged, and then a new type is chosen.
                    PinStoreType pinStoreType = PinStoreType.valueOf(type);
                    switch (pinStoreType) {
                        case API_17_COMPAT:
                            pinStore = new CompatibleSecurePinStore(context, storage);
                            break;
                        case API_23_COMPAT:
                            pinStore = new ModernSecurePinStore();
                            break;
                    }
                } catch (Exception e) {
                    Timber.e(e, "Error restoring previous SecurePinStore type: " + type);
                }
            }

            if (pinStore == null) {
                // The modern store is chosen on API 23 and above when the layout is left-to-right,
                // and on API 26 and above in any direction. For example, API 24 with a
                // right-to-left layout gets the compatible store.
                final boolean isLTR = context.getResources().getConfiguration().getLayoutDirection() != View.LAYOUT_DIRECTION_RTL;
                PinStoreType newType;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                        (isLTR || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)) {
                    pinStore = new ModernSecurePinStore();
                    newType = PinStoreType.API_23_COMPAT;
                } else {
                    pinStore = new CompatibleSecurePinStore(context, storage);
                    newType = PinStoreType.API_17_COMPAT;
                }
                // Saving the name makes later calls restore the same type.
                storage.putString("SecurePinStores.STORE_TYPE", newType.name());
            }
            // init must come first, because the compatible store has to load or create its key
            // store file before it generates keys.
            pinStore.init();
            pinStore.generateKeyIfRequired();
        } catch (ProviderException pe) {
            Timber.e(pe, "KeyStoreException generating SecurePinStore");
            // pinStore is still null if a constructor in the selection branch threw, and in that
            // case the exception is rethrown. Because the retry reads the compatible type, it
            // cannot loop back into this branch.
            if (pinStore instanceof ModernSecurePinStore) {
                // the modern pin store failed: switch to the compatible type and try again
                storage.putString("SecurePinStores.STORE_TYPE", PinStoreType.API_17_COMPAT.name());
                return createPinStore(context, storage);
            }
            throw pe;
        } catch (GeneralSecurityException | IOException e) {
            Timber.e(e, "Error generating SecurePinStore, type: " + type);
            // type may be null here if nothing had been saved before this call.
            throw new IllegalStateException("Unable to initialize the SecurePinStore...for storeType: " + type, e);
        }
        return pinStore;
    }
}
