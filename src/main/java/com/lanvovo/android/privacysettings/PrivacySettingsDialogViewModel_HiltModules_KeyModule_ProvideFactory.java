/*
 * Exposes the view model key string as a Provider. Both get() and provide() delegate to
 * KeyModule.provide(), and Dagger's Preconditions rejects a null result.
 */
package com.lanvovo.android.privacysettings;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrivacySettingsDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PrivacySettingsDialogViewModel_HiltModules$KeyModule.provide());
  }
}
