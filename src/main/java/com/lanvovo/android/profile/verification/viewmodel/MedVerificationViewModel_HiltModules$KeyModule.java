/*
 * Supplies the MedVerificationViewModel's fully qualified class name as a string key from a holder
 * that cannot be instantiated.
 */
package com.lanvovo.android.profile.verification.viewmodel;

public final class MedVerificationViewModel_HiltModules$KeyModule {
  private MedVerificationViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {
    return "com.lanvovo.android.profile.verification.viewmodel.MedVerificationViewModel";
  }
}
