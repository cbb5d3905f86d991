/*
 * Supplies the fully qualified class name of CaseDetailViewModel as a constant string key.
 */
package com.lanvovo.android.cases.ui.viewmodel;

public final class CaseDetailViewModel_HiltModules$KeyModule {
  private CaseDetailViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {

    return "com.lanvovo.android.cases.ui.viewmodel.CaseDetailViewModel";
  }
}
