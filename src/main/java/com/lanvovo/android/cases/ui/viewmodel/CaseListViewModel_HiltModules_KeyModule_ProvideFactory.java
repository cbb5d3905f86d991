/*
 * Exposes the key module's class-name string through the Provider interface; get() just delegates
 * to the static provide().
 */
package com.lanvovo.android.cases.ui.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CaseListViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Throws if the key module ever returns null, so callers always receive a non-null key.
    return Preconditions.checkNotNullFromProvides(CaseListViewModel_HiltModules$KeyModule.provide());
  }
}
