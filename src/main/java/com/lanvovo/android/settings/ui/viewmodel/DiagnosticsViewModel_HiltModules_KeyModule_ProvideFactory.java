package com.lanvovo.android.settings.ui.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the key for the associated {@link androidx.lifecycle.ViewModel}. This is an internal library class and should
 * not be used directly!
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DiagnosticsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  // Exposes the DiagnosticsViewModel key string through Provider so Hilt can look up the view
  // model by name.
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Fails fast if the key module ever returns null.
    return Preconditions.checkNotNullFromProvides(DiagnosticsViewModel_HiltModules$KeyModule.provide());
  }
}
