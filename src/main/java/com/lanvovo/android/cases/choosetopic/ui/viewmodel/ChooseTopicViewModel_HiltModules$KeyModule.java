/*
 * Returns the fully qualified class name of ChooseTopicViewModel as a constant string key, with no
 * state.
 */
package com.lanvovo.android.cases.choosetopic.ui.viewmodel;

public final class ChooseTopicViewModel_HiltModules$KeyModule {
  private ChooseTopicViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {

    return "com.lanvovo.android.cases.choosetopic.ui.viewmodel.ChooseTopicViewModel";
  }
}
