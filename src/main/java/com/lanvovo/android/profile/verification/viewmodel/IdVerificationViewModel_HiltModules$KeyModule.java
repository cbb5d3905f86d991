/*
 * Supplies the IdVerificationViewModel's fully qualified class name as a string key from a holder
 * that cannot be instantiated.
 */
package com.lanvovo.android.profile.verification.viewmodel;

public final class IdVerificationViewModel_HiltModules$KeyModule {
  private IdVerificationViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {
    return "com.lanvovo.android.profile.verification.viewmodel.IdVerificationViewModel";
  }
}
