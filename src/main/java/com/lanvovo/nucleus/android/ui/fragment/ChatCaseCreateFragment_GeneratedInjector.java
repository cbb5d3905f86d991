/*
 * Hilt entry point declaring how ChatCaseCreateFragment gets its dependencies injected.
 */
package com.lanvovo.nucleus.android.ui.fragment;

public interface ChatCaseCreateFragment_GeneratedInjector {
  void injectChatCaseCreateFragment(ChatCaseCreateFragment chatCaseCreateFragment);
}
