/*
 * Declares the hook a Hilt component uses to inject a ChatActivity.
 */
package com.lanvovo.android.chat.ui;

public interface ChatActivity_GeneratedInjector {
  void injectChatActivity(ChatActivity chatActivity);
}
