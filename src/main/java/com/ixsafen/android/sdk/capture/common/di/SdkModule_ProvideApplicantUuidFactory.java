/*
 * Supplies the applicant ID by reading the current token provider and asking the given SdkModule
 * instance to derive the ID from it. Both the module and the token provider come in through the
 * constructor, and the module is kept as a field rather than reached through a static instance. A
 * null result from the module raises a NullPointerException.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.ixsafen.android.sdk.capture.internal.token.IxsafenTokenProvider;
import com.ixsafen.api.client.token.sdk.ApplicantId;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.dagger.internal.Preconditions;
import com.ixsafen.javax.inject.Provider;

public final class SdkModule_ProvideApplicantUuidFactory implements Factory {
    private final SdkModule module;
    private final Provider tokenProvider;

    public SdkModule_ProvideApplicantUuidFactory(SdkModule sdkModule, Provider provider) {
        this.module = sdkModule;
        this.tokenProvider = provider;
    }

    public static SdkModule_ProvideApplicantUuidFactory create(SdkModule sdkModule, Provider provider) {
        return new SdkModule_ProvideApplicantUuidFactory(sdkModule, provider);
    }

    public static ApplicantId provideApplicantUuid(SdkModule sdkModule, IxsafenTokenProvider ixsafenTokenProvider) {
        return (ApplicantId) Preconditions.checkNotNullFromProvides(sdkModule.provideApplicantUuid(ixsafenTokenProvider));
    }

    public ApplicantId get() {
        // The token provider is read on each call, so each call passes whichever instance the
        // provider returns at that moment.
        return provideApplicantUuid(this.module, (IxsafenTokenProvider) this.tokenProvider.get());
    }
}
