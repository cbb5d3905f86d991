/*
 * Static setter that writes the ContactControl dependency straight into ChatCaseCreateActivity's
 * contactControl field.
 */
package com.lanvovo.android.ui.activity;

import com.lanvovo.android.control.ContactControl;

public final class ChatCaseCreateActivity_MembersInjector {
  public static void injectContactControl(ChatCaseCreateActivity instance,
      ContactControl contactControl) {
    instance.contactControl = contactControl;
  }
}
