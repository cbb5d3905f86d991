/*
 * Declares the hook a Hilt component uses to inject a FilterTopicFragment.
 */
package com.lanvovo.android.cases.topicfilter.ui;

public interface FilterTopicFragment_GeneratedInjector {
  void injectFilterTopicFragment(FilterTopicFragment filterTopicFragment);
}
