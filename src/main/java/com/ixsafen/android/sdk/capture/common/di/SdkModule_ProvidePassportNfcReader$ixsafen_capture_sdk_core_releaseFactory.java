/*
 * Supplies the passport NFC reader by passing the remote config and an NFC tracker to the
 * SdkModule, both fetched from injected providers. The values are fetched in get() rather than at
 * construction, so the providers are not touched until a reader is requested. A null reader from
 * the module raises a NullPointerException.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.trackers.NfcTracker;
import com.ixsafen.android.sdk.capture.internal.config.IxsafenRemoteConfig;
import com.ixsafen.android.sdk.capture.internal.nfc.PassportNfcReader;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.dagger.internal.Preconditions;
import com.ixsafen.javax.inject.Provider;

public final class SdkModule_ProvidePassportNfcReader$ixsafen_capture_sdk_core_releaseFactory implements Factory {
    private final SdkModule module;
    private final Provider nfcTrackerProvider;
    private final Provider ixsafenRemoteConfigProvider;

    /**
     * The first provider is the config and the second the tracker, the reverse of the field
     * declaration order; swapping them at a call site leads to a ClassCastException when get()
     * casts the values.
     */
    public SdkModule_ProvidePassportNfcReader$ixsafen_capture_sdk_core_releaseFactory(SdkModule sdkModule, Provider provider, Provider provider2) {
        this.module = sdkModule;
        this.ixsafenRemoteConfigProvider = provider;
        this.nfcTrackerProvider = provider2;
    }

    public static SdkModule_ProvidePassportNfcReader$ixsafen_capture_sdk_core_releaseFactory create(SdkModule sdkModule, Provider provider, Provider provider2) {
        return new SdkModule_ProvidePassportNfcReader$ixsafen_capture_sdk_core_releaseFactory(sdkModule, provider, provider2);
    }

    public static PassportNfcReader providePassportNfcReader$ixsafen_capture_sdk_core_release(SdkModule sdkModule, IxsafenRemoteConfig ixsafenRemoteConfig, NfcTracker nfcTracker) {
        return (PassportNfcReader) Preconditions.checkNotNullFromProvides(sdkModule.providePassportNfcReader$ixsafen_capture_sdk_core_release(ixsafenRemoteConfig, nfcTracker));
    }

    public PassportNfcReader get() {
        // The config provider is read before the tracker provider, matching the module method's
        // parameter order.
        return providePassportNfcReader$ixsafen_capture_sdk_core_release(this.module, (IxsafenRemoteConfig) this.ixsafenRemoteConfigProvider.get(), (NfcTracker) this.nfcTrackerProvider.get());
    }
}
