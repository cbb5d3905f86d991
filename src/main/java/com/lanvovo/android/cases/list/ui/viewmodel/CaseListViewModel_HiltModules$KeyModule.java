/*
 * Supplies CaseListViewModel's fully qualified class name as a string key; it has no instances.
 */
package com.lanvovo.android.cases.list.ui.viewmodel;

public final class CaseListViewModel_HiltModules$KeyModule {
  private CaseListViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {
    return "com.lanvovo.android.cases.list.ui.viewmodel.CaseListViewModel";
  }
}
