/*
 * Provides a String key taken from CreatePatientCaseViewModel_HiltModules$KeyModule. get()
 * delegates to the static provide(), which rejects null.
 */
package com.lanvovo.android.patientcases.ui.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreatePatientCaseViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CreatePatientCaseViewModel_HiltModules$KeyModule.provide());
  }
}
