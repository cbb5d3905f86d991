/*
 * Offers the ChooseFeedNetworkViewModel key string through the javax.inject Provider interface.
 * get delegates to the static provide, which throws NullPointerException if the key comes back
 * null.
 */
package com.lanvovo.android.network.createpost.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseFeedNetworkViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChooseFeedNetworkViewModel_HiltModules$KeyModule.provide());
  }
}
