/*
 * Declares the single method that injects dependencies into an ExtraFollowUpBottomSheetFragment.
 */
package com.lanvovo.android.cases.followup.ui;

public interface ExtraFollowUpBottomSheetFragment_GeneratedInjector {
  void injectExtraFollowUpBottomSheetFragment(
      ExtraFollowUpBottomSheetFragment extraFollowUpBottomSheetFragment);
}
