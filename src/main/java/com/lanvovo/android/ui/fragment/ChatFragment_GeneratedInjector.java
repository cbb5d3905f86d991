/*
 * Declares the one method that takes a ChatFragment for dependency injection.
 */
package com.lanvovo.android.ui.fragment;

public interface ChatFragment_GeneratedInjector {
  void injectChatFragment(ChatFragment ChatFragment);
}
