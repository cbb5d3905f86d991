/*
 * Declares the hook a Hilt component uses to inject a SurveyBottomSheetFragment.
 */
package com.lanvovo.android.chat.ui;

public interface SurveyBottomSheetFragment_GeneratedInjector {
  void injectSurveyBottomSheetFragment(SurveyBottomSheetFragment surveyBottomSheetFragment);
}
