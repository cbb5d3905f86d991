/*
 * Declares the single method that injects dependencies into a CreateCaseChooseTopicFragment.
 */
package com.lanvovo.android.cases.choosetopic.ui;

public interface CreateCaseChooseTopicFragment_GeneratedInjector {
  void injectCreateCaseChooseTopicFragment(CreateCaseChooseTopicFragment createCaseChooseTopicFragment);
}
