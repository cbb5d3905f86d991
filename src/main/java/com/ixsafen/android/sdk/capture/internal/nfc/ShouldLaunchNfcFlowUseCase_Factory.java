/*
 * Builds ShouldLaunchNfcFlowUseCase objects from an NfcInteractor provider and an IxsafenConfig
 * provider. Both are stored at construction and resolved only inside get(), which forwards them to
 * newInstance.
 */
package com.ixsafen.android.sdk.capture.internal.nfc;

import com.ixsafen.android.sdk.capture.IxsafenConfig;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.javax.inject.Provider;

public final class ShouldLaunchNfcFlowUseCase_Factory implements Factory<ShouldLaunchNfcFlowUseCase> {
  private final Provider<NfcInteractor> nfcInteractorProvider;

  private final Provider<IxsafenConfig> ixsafenConfigProvider;

  public ShouldLaunchNfcFlowUseCase_Factory(Provider<NfcInteractor> nfcInteractorProvider,
      Provider<IxsafenConfig> ixsafenConfigProvider) {
    this.nfcInteractorProvider = nfcInteractorProvider;
    this.ixsafenConfigProvider = ixsafenConfigProvider;
  }

  @Override
  public ShouldLaunchNfcFlowUseCase get() {
    // The interactor is fetched before the config, and a new use case is created on each call.
    return newInstance(nfcInteractorProvider.get(), ixsafenConfigProvider.get());
  }

  public static ShouldLaunchNfcFlowUseCase_Factory create(
      Provider<NfcInteractor> nfcInteractorProvider, Provider<IxsafenConfig> ixsafenConfigProvider) {
    return new ShouldLaunchNfcFlowUseCase_Factory(nfcInteractorProvider, ixsafenConfigProvider);
  }

  public static ShouldLaunchNfcFlowUseCase newInstance(NfcInteractor nfcInteractor,
      IxsafenConfig ixsafenConfig) {
    return new ShouldLaunchNfcFlowUseCase(nfcInteractor, ixsafenConfig);
  }
}
