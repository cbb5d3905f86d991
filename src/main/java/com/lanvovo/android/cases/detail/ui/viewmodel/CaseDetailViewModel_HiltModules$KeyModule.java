/*
 * Returns the fully qualified class name of CaseDetailViewModel as a constant string key, with no
 * state.
 */
package com.lanvovo.android.cases.detail.ui.viewmodel;

public final class CaseDetailViewModel_HiltModules$KeyModule {
  private CaseDetailViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {

    return "com.lanvovo.android.cases.detail.ui.viewmodel.CaseDetailViewModel";
  }
}
