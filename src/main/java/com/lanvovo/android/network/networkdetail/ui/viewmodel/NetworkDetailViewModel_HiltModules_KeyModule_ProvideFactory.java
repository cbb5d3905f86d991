/*
 * Offers the NetworkDetailViewModel key string through the javax.inject Provider interface. get
 * delegates to the static provide, which throws NullPointerException if the key is null.
 */
package com.lanvovo.android.network.networkdetail.ui.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NetworkDetailViewModel_HiltModules$KeyModule.provide());
  }
}
