/*
 * Hilt entry point declaring the injection method for ChatFragment instances.
 */
package com.lanvovo.nucleus.android.ui.fragment;

public interface ChatFragment_GeneratedInjector {
  void injectChatFragment(ChatFragment chatFragment);
}
