/*
 * Supplies a frame sampler typed for IxsafenImage frames, built by the SdkModule from a
 * SchedulersProvider that is taken from an injected provider at call time. The static method lets
 * callers supply their own module and schedulers, while get() uses the stored pair. A null from
 * the module raises a NullPointerException rather than being passed on.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.ixsafen.android.sdk.capture.internal.camera.IxsafenImage;
import com.ixsafen.android.sdk.capture.internal.camera.camerax.FrameSampler;
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.dagger.internal.Preconditions;
import com.ixsafen.javax.inject.Provider;

public final class SdkModule_ProvideFrameSampler$ixsafen_capture_sdk_core_releaseFactory implements Factory {
    private final SdkModule module;
    private final Provider schedulersProvider;

    /**
     * Stores the module and the provider without calling either; no sampler is built until get()
     * runs.
     */
    public SdkModule_ProvideFrameSampler$ixsafen_capture_sdk_core_releaseFactory(SdkModule sdkModule, Provider provider) {
        this.module = sdkModule;
        this.schedulersProvider = provider;
    }

    public static SdkModule_ProvideFrameSampler$ixsafen_capture_sdk_core_releaseFactory create(SdkModule sdkModule, Provider provider) {
        return new SdkModule_ProvideFrameSampler$ixsafen_capture_sdk_core_releaseFactory(sdkModule, provider);
    }

    /**
     * The module returns a sampler typed by its own declaration; the cast keeps the IxsafenImage
     * element type, which the compiler cannot check here.
     */
    public static FrameSampler<IxsafenImage> provideFrameSampler$ixsafen_capture_sdk_core_release(SdkModule sdkModule, SchedulersProvider schedulersProvider2) {
        return (FrameSampler) Preconditions.checkNotNullFromProvides(sdkModule.provideFrameSampler$ixsafen_capture_sdk_core_release(schedulersProvider2));
    }

    /**
     * Each call builds through the module anew, so two calls may yield distinct samplers unless
     * the module itself reuses one.
     */
    public FrameSampler<IxsafenImage> get() {
        return provideFrameSampler$ixsafen_capture_sdk_core_release(this.module, (SchedulersProvider) this.schedulersProvider.get());
    }
}
