/*
 * Supplies the fully qualified MainViewModel class name as a constant; the class has no instances.
 */
package com.lanvovo.android.ui.viewmodel;

public final class MainViewModel_HiltModules$KeyModule {
  private MainViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {
    return "com.lanvovo.android.ui.viewmodel.MainViewModel";
  }
}
