/*
 * Entry point through which a BaseConversationsFragment instance receives its injected fields.
 */
package com.lanvovo.android.ui.fragment;

public interface BaseConversationsFragment_GeneratedInjector {
  void injectBaseConversationsFragment(BaseConversationsFragment baseConversationsFragment);
}
