/*
 * Supplies the fully qualified class name of SpacesViewModel as a constant key.
 */
package com.lanvovo.android.cases.ui.viewmodel;

public final class SpacesViewModel_HiltModules$KeyModule {
  private SpacesViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {

    return "com.lanvovo.android.cases.ui.viewmodel.SpacesViewModel";
  }
}
