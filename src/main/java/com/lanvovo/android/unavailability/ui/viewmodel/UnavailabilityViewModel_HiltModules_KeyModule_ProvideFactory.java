/*
 * Exposes the KeyModule class-name string as a Provider. Both get and the static provide return it
 * after Dagger's checkNotNullFromProvides, which throws on null, so callers never receive null.
 */
package com.lanvovo.android.unavailability.ui.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnavailabilityViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UnavailabilityViewModel_HiltModules$KeyModule.provide());
  }
}
