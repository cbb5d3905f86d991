/*
 * Supplies the VerificationViewModel's fully qualified class name as a string key from a holder
 * that cannot be instantiated.
 */
package com.lanvovo.android.profile.verification.viewmodel;

public final class VerificationViewModel_HiltModules$KeyModule {
  private VerificationViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {
    return "com.lanvovo.android.profile.verification.viewmodel.VerificationViewModel";
  }
}
