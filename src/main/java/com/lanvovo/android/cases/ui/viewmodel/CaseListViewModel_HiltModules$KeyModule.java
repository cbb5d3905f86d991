/*
 * Supplies the fully qualified class name of CaseListViewModel as a constant string key.
 */
package com.lanvovo.android.cases.ui.viewmodel;

public final class CaseListViewModel_HiltModules$KeyModule {
  private CaseListViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {

    return "com.lanvovo.android.cases.ui.viewmodel.CaseListViewModel";
  }
}
