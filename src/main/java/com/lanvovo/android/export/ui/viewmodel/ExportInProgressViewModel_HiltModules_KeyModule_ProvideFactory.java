/*
 * Supplies the ExportInProgressViewModel class-name string from the KeyModule class, both through
 * the Provider get() method and through the static provide().
 */
package com.lanvovo.android.export.ui.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExportInProgressViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // always receive a non-null key.
    return Preconditions.checkNotNullFromProvides(ExportInProgressViewModel_HiltModules$KeyModule.provide());
  }
}
