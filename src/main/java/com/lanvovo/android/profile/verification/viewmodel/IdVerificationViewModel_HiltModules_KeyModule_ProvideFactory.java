/*
 * Exposes the IdVerificationViewModel key string as a Provider: get delegates to the static
 * provide, which passes the key module's value through Dagger's null check.
 */
package com.lanvovo.android.profile.verification.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IdVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(IdVerificationViewModel_HiltModules$KeyModule.provide());
  }
}
