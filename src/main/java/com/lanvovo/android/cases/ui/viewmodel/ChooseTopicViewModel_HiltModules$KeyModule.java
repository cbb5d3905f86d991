/*
 * Supplies the fully qualified class name of ChooseTopicViewModel as a constant string key.
 */
package com.lanvovo.android.cases.ui.viewmodel;

public final class ChooseTopicViewModel_HiltModules$KeyModule {
  private ChooseTopicViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {

    return "com.lanvovo.android.cases.ui.viewmodel.ChooseTopicViewModel";
  }
}
