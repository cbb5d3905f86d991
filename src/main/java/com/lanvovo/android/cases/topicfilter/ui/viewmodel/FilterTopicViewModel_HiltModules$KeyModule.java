/*
 * Supplies FilterTopicViewModel's fully qualified class name as a string key; the class has no
 * instances.
 */
package com.lanvovo.android.cases.topicfilter.ui.viewmodel;

public final class FilterTopicViewModel_HiltModules$KeyModule {
  private FilterTopicViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {
    return "com.lanvovo.android.cases.topicfilter.ui.viewmodel.FilterTopicViewModel";
  }
}
