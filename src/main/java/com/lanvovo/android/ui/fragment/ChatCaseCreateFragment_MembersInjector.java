/*
 * Provides one static setter per dependency of ChatCaseCreateFragment (ContactControl,
 * ConversationControl, MediaControl, EventBus and SharedPreferences). Each setter writes its
 * argument straight into the fragment's package-visible field. The class holds no state, and the
 * methods do not depend on each other, so they can run in any order. A null argument is stored as
 * is.
 */
package com.lanvovo.android.ui.fragment;

import android.content.SharedPreferences;

import com.lanvovo.android.chat.data.repository.ConversationControl;
import com.lanvovo.android.control.ContactControl;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.util.EventBus;

public abstract class ChatCaseCreateFragment_MembersInjector {
  public static void injectContactControl(ChatCaseCreateFragment instance,
      ContactControl contactControl) {
    instance.contactControl = contactControl;
  }

  public static void injectConversationControl(ChatCaseCreateFragment instance,
      ConversationControl conversationControl) {
    instance.conversationControl = conversationControl;
  }

  public static void injectMediaControl(ChatCaseCreateFragment instance,
      MediaControl mediaControl) {
    instance.mediaControl = mediaControl;
  }

  public static void injectEventBus(ChatCaseCreateFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectSharedPreferences(ChatCaseCreateFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
