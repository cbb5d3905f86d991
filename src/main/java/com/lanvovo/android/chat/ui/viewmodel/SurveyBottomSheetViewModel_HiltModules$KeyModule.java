/*
 * Returns the fully qualified SurveyBottomSheetViewModel class name as a plain string key, with no
 * other logic.
 */
package com.lanvovo.android.chat.ui.viewmodel;

public final class SurveyBottomSheetViewModel_HiltModules$KeyModule {
  private SurveyBottomSheetViewModel_HiltModules$KeyModule() {}

  public static String provide() {
    return "com.lanvovo.android.chat.ui.viewmodel.SurveyBottomSheetViewModel";
  }
}
