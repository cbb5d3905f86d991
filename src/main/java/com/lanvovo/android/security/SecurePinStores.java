package com.lanvovo.android.security;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.lanvovo.android.persistence.strategy.StorageStrategy;

import java.security.ProviderException;

import timber.log.Timber;

/**
 * Creates the SecurePinStore to use and remembers its type in the storage, so later calls restore the same type.
 */
public class SecurePinStores {

	/**
	 * Saving the chosen type keeps the same store and key on later runs; changing the type loses
	 * access to data already encrypted.
	 */
	private static final String PIN_STORE_TYPE = "SecurePinStores.STORE_TYPE";

	private SecurePinStores() { }

	public static SecurePinStore createPinStore(final Context context, final StorageStrategy storage) {
		SecurePinStore securePinStore = null;
		final String savedStoreType = storage.getString(PIN_STORE_TYPE, null);
		try {
			if (savedStoreType != null) {
				// An unknown saved name throws here and is only logged, so a new type is then
				// chosen.
				final PinStoreType pinStoreType = PinStoreType.valueOf(savedStoreType);
				switch (pinStoreType) {
					case API_17_COMPAT:
						securePinStore = new CompatibleSecurePinStore(context, storage);
						break;

					case API_23_COMPAT:
						securePinStore = new ModernSecurePinStore();
						break;
				}
			}
		} catch (final Exception e) {
			Timber.e(e, "Error restoring previous SecurePinStore type: " + savedStoreType);
		}

		try {
			if (securePinStore == null) {
				PinStoreType pinStoreType;
				// Compat store is chosen below API 23, or when the layout is right to left and the
				// API level is below 26.
				final boolean isRtL = context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

				// Levels below API 23 and RTL layouts below API 26 use the compat store
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (isRtL && Build.VERSION.SDK_INT < Build.VERSION_CODES.O)) {
					securePinStore = new CompatibleSecurePinStore(context, storage);
					pinStoreType = PinStoreType.API_17_COMPAT;
				} else {
					securePinStore = new ModernSecurePinStore();
					pinStoreType = PinStoreType.API_23_COMPAT;
				}

				storage.putString(PIN_STORE_TYPE, pinStoreType.name());
			}

			securePinStore.init();
			securePinStore.generateKeyIfRequired();
		} catch (final ProviderException e) {
			// Fall back to the compat store when the AndroidKeyStore provider fails
			Timber.e(e, "KeyStoreException generating SecurePinStore");

			// The saved type becomes API_17_COMPAT, so the recursive call builds the compat store.
			// If the compat store also fails, the error is rethrown and the recursion ends.
			if (securePinStore instanceof ModernSecurePinStore) {
				storage.putString(PIN_STORE_TYPE, PinStoreType.API_17_COMPAT.name());
				securePinStore = createPinStore(context, storage);
			} else {
				throw e;
			}
		} catch (final RuntimeException e) {
			// Unchecked errors pass through unwrapped and so skip the IllegalStateException
			// wrapping below.
			throw e;
		} catch (final Exception e) {
			// GeneralSecurityException or IOException, also when thrown undeclared by the store
			Timber.e(e, "Error generating SecurePinStore, type: " + savedStoreType);
			throw new IllegalStateException("Unable to initialize the SecurePinStore...for storeType: " + savedStoreType, e);
		}
		return securePinStore;
	}

	public enum PinStoreType {
		API_17_COMPAT,
		API_23_COMPAT
	}

	public static class EncryptionResult {

		public final byte[] encryptedData;
		public final byte[] iv;

		public EncryptionResult(final byte[] encryptedData, final byte[] iv) {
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

}
