/*
 * Supplies the ML Kit barcode scanner from the SdkModule, which needs no further inputs, so the
 * factory holds only the module. A null scanner from the module is turned into a
 * NullPointerException.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.dagger.internal.Preconditions;

public final class SdkModule_ProvideMlKitBarcodeScanner$ixsafen_capture_sdk_core_releaseFactory implements Factory {
    private final SdkModule module;

    /**
     * Unlike the mapper factory, this factory holds a module object passed in here, so it is built
     * per module rather than shared as one instance.
     */
    public SdkModule_ProvideMlKitBarcodeScanner$ixsafen_capture_sdk_core_releaseFactory(SdkModule sdkModule) {
        this.module = sdkModule;
    }

    public static SdkModule_ProvideMlKitBarcodeScanner$ixsafen_capture_sdk_core_releaseFactory create(SdkModule sdkModule) {
        return new SdkModule_ProvideMlKitBarcodeScanner$ixsafen_capture_sdk_core_releaseFactory(sdkModule);
    }

    public static BarcodeScanner provideMlKitBarcodeScanner$ixsafen_capture_sdk_core_release(SdkModule sdkModule) {
        return (BarcodeScanner) Preconditions.checkNotNullFromProvides(sdkModule.provideMlKitBarcodeScanner$ixsafen_capture_sdk_core_release());
    }

    /**
     * No scanner is cached here; every call reaches the module.
     */
    public BarcodeScanner get() {
        return provideMlKitBarcodeScanner$ixsafen_capture_sdk_core_release(this.module);
    }
}
