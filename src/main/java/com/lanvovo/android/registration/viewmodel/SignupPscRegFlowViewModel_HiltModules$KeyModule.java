/*
 * Returns a fixed string naming the view model class; only the static method is usable, since the
 * constructor is private.
 */
package com.lanvovo.android.registration.viewmodel;

public final class SignupPscRegFlowViewModel_HiltModules$KeyModule {
  private SignupPscRegFlowViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {
    return "com.lanvovo.android.registration.viewmodel.SignupPscRegFlowViewModel";
  }
}
