/*
 * Supplies the view model's fully qualified class name as a string key; the private constructor
 * prevents instances.
 */
package com.lanvovo.android.dlclaim.ui.viewmodel;

public final class DLClaimViewModel_HiltModules$KeyModule {
  private DLClaimViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {
    return "com.lanvovo.android.dlclaim.ui.viewmodel.DLClaimViewModel";
  }
}
