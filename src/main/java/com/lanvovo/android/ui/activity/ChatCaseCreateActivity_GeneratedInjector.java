/*
 * Injector interface that Hilt_ChatCaseCreateActivity casts its generated component to.
 */
package com.lanvovo.android.ui.activity;

public interface ChatCaseCreateActivity_GeneratedInjector {
  void injectChatCaseCreateActivity(ChatCaseCreateActivity chatCaseCreateActivity);
}
