/*
 * Returns the fully qualified class name of CaseAccessOverviewViewModel as a constant string key,
 * with no state or other logic.
 */
package com.lanvovo.android.cases.accessoverview.ui.viewmodel;

public final class CaseAccessOverviewViewModel_HiltModules$KeyModule {
  private CaseAccessOverviewViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {

    return "com.lanvovo.android.cases.accessoverview.ui.viewmodel.CaseAccessOverviewViewModel";
  }
}
