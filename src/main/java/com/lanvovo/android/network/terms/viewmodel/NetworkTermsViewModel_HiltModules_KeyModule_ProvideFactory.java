/*
 * Wraps the NetworkTermsViewModel key string as a Provider. get and the static provide return the
 * same value, and provide throws NullPointerException on a null key.
 */
package com.lanvovo.android.network.terms.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkTermsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NetworkTermsViewModel_HiltModules$KeyModule.provide());
  }
}
