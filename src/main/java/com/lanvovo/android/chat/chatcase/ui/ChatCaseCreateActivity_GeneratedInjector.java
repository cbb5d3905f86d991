/*
 * Declares the hook a Hilt component uses to inject a ChatCaseCreateActivity.
 */
package com.lanvovo.android.chat.chatcase.ui;

public interface ChatCaseCreateActivity_GeneratedInjector {
  void injectChatCaseCreateActivity(ChatCaseCreateActivity chatCaseCreateActivity);
}
