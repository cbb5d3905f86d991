/*
 * Provider whose get delegates to the static provide. That method passes the key module's string
 * through Dagger's checkNotNullFromProvides, which throws if the value is null.
 */
package com.lanvovo.android.dlclaim.ui.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DLClaimViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DLClaimViewModel_HiltModules$KeyModule.provide());
  }
}
