/*
 * Writes a supplied ConversationControl straight into a ChatActivity's conversationControl field,
 * with no null check.
 */
package com.lanvovo.android.chat.ui;

import com.lanvovo.android.chat.data.repository.ConversationControl;

public abstract class ChatActivity_MembersInjector  {
  public static void injectConversationControl(ChatActivity instance,
      ConversationControl conversationControl) {
    instance.conversationControl = conversationControl;
  }
}
