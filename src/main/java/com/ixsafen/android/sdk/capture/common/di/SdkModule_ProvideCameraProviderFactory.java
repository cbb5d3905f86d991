/*
 * Supplies a ListenableFuture for the camera provider by passing the application context from an
 * injected provider to the SdkModule's provide method. The future itself is returned, not its
 * result, so callers must wait for it or listen to it before using the camera provider. A null
 * future is rejected with a NullPointerException.
 */
package com.ixsafen.android.sdk.capture.common.di;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.dagger.internal.Preconditions;
import com.ixsafen.javax.inject.Provider;

public final class SdkModule_ProvideCameraProviderFactory implements Factory {
    private final Provider applicationContextProvider;
    private final SdkModule module;

    public SdkModule_ProvideCameraProviderFactory(SdkModule sdkModule, Provider provider) {
        this.module = sdkModule;
        this.applicationContextProvider = provider;
    }

    public static SdkModule_ProvideCameraProviderFactory create(SdkModule sdkModule, Provider provider) {
        return new SdkModule_ProvideCameraProviderFactory(sdkModule, provider);
    }

    /**
     * The static path and get() reach the same module call; get() differs only in taking the
     * context from the stored provider.
     */
    public static ListenableFuture provideCameraProvider(SdkModule sdkModule, Context context) {
        return (ListenableFuture) Preconditions.checkNotNullFromProvides(sdkModule.provideCameraProvider(context));
    }

    public ListenableFuture get() {
        return provideCameraProvider(this.module, (Context) this.applicationContextProvider.get());
    }
}
