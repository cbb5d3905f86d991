/*
 * Supplies CasesViewModel's fully qualified class name as a string key; it has no instances.
 */
package com.lanvovo.android.cases.ui.viewmodel;

public final class CasesViewModel_HiltModules$KeyModule {
  private CasesViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {
    return "com.lanvovo.android.cases.ui.viewmodel.CasesViewModel";
  }
}
