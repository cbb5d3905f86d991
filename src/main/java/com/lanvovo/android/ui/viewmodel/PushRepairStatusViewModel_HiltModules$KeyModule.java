/*
 * Supplies the fully qualified PushRepairStatusViewModel class name as a constant; the class has
 * no instances.
 */
package com.lanvovo.android.ui.viewmodel;

public final class PushRepairStatusViewModel_HiltModules$KeyModule {
  private PushRepairStatusViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {
    return "com.lanvovo.android.ui.viewmodel.PushRepairStatusViewModel";
  }
}
