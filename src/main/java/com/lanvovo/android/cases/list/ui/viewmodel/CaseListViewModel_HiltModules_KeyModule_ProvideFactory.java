/*
 * Wraps the CaseListViewModel key as a Provider: get() delegates to static provide(), which passes
 * the constant through Dagger's non-null check.
 */
package com.lanvovo.android.cases.list.ui.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CaseListViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CaseListViewModel_HiltModules$KeyModule.provide());
  }
}
