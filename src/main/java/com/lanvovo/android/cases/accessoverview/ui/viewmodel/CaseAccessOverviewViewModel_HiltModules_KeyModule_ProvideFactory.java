/*
 * Exposes that class-name key as a javax.inject Provider; both get() and the static provide() pass
 * it through Dagger's checkNotNullFromProvides, which throws on null.
 */
package com.lanvovo.android.cases.accessoverview.ui.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CaseAccessOverviewViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CaseAccessOverviewViewModel_HiltModules$KeyModule.provide());
  }
}
