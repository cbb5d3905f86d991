/*
 * Supplies the fully qualified OpeningViewModel class name as a constant; the class has no
 * instances.
 */
package com.lanvovo.android.ui.viewmodel;

public final class OpeningViewModel_HiltModules$KeyModule {
  private OpeningViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {
    return "com.lanvovo.android.ui.viewmodel.OpeningViewModel";
  }
}
