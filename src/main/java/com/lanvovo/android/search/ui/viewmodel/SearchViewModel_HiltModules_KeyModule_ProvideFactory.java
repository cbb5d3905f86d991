/*
 * Provider returning the key module's string; the static provide applies Dagger's null check and
 * get just calls it.
 */
package com.lanvovo.android.search.ui.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SearchViewModel_HiltModules$KeyModule.provide());
  }
}
