/*
 * Exposes the CaseDetailViewModel key as a Provider; get() and provide() both run it through
 * checkNotNullFromProvides, which throws if it is null.
 */
package com.lanvovo.android.cases.detail.ui.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CaseDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CaseDetailViewModel_HiltModules$KeyModule.provide());
  }
}
