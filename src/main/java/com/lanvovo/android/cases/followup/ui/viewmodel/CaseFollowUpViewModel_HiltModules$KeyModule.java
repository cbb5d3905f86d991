/*
 * Returns the fully qualified class name of CaseFollowUpViewModel as a constant string key, with
 * no state.
 */
package com.lanvovo.android.cases.followup.ui.viewmodel;

public final class CaseFollowUpViewModel_HiltModules$KeyModule {
  private CaseFollowUpViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {

    return "com.lanvovo.android.cases.followup.ui.viewmodel.CaseFollowUpViewModel";
  }
}
