/*
 * Declares the single method that injects dependencies into a CaseFollowUpBottomSheetFragment.
 */
package com.lanvovo.android.cases.followup.ui;

public interface CaseFollowUpBottomSheetFragment_GeneratedInjector {
  void injectCaseFollowUpBottomSheetFragment(
      CaseFollowUpBottomSheetFragment caseFollowUpBottomSheetFragment);
}
