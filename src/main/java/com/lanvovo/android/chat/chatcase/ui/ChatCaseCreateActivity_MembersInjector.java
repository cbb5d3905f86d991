/*
 * Writes a supplied ContactControl straight into a ChatCaseCreateActivity's contactControl field,
 * with no null check.
 */
package com.lanvovo.android.chat.chatcase.ui;

import com.lanvovo.android.control.ContactControl;

public abstract class ChatCaseCreateActivity_MembersInjector  {
  public static void injectContactControl(ChatCaseCreateActivity instance,
      ContactControl contactControl) {
    instance.contactControl = contactControl;
  }
}
