/*
 * Declares the hook through which CompleteTrainingRequestBottomSheetFragment receives its
 * dependencies.
 */
package com.lanvovo.android.profile.user.ui.fragment;

public interface CompleteTrainingRequestBottomSheetFragment_GeneratedInjector {
  void injectCompleteTrainingRequestBottomSheetFragment(
      CompleteTrainingRequestBottomSheetFragment completeTrainingRequestBottomSheetFragment);
}
