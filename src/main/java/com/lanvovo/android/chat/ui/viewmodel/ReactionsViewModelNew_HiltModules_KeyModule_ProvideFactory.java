/*
 * Exposes that class-name string as a Provider, and both get and the static provide pass it
 * through Dagger's non-null check before returning it.
 */
package com.lanvovo.android.chat.ui.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReactionsViewModelNew_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ReactionsViewModelNew_HiltModules$KeyModule.provide());
  }
}
