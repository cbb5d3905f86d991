/*
 * Wraps the NetworkListViewModel key string as a Provider. get and the static provide return the
 * same value, and provide throws NullPointerException on a null key.
 */
package com.lanvovo.android.network.ui.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkListViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NetworkListViewModel_HiltModules$KeyModule.provide());
  }
}
