/*
 * Provider whose get() returns the CallViewModel key string after passing it through Dagger's
 * not-null check.
 */
package com.lanvovo.android.call.ui.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CallViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CallViewModel_HiltModules$KeyModule.provide());
  }
}
