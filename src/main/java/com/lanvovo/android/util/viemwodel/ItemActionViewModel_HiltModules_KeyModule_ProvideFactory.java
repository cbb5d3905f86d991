/*
 * Exposes the key module's class-name string as a Dagger Provider; get and the static provide both
 * pass it through checkNotNullFromProvides, which throws on null.
 */
package com.lanvovo.android.util.viemwodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ItemActionViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ItemActionViewModel_HiltModules$KeyModule.provide());
  }
}
