/*
 * Supplies one constant string naming a view model class; the private constructor prevents any
 * instance from being made.
 */
package com.lanvovo.android.registration.viewmodel;

public final class VerificationCodeViewModel_HiltModules$KeyModule {
  private VerificationCodeViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {
    return "com.lanvovo.android.registration.viewmodel.VerificationCodeViewModel";
  }
}
