/*
 * Static setters that Dagger's generated component calls to write each dependency straight into
 * ChatCaseCreateFragment's public @Inject fields, one method per field. They only assign and check
 * nothing, so a null dependency lands in the field as is. Each method writes a distinct field, so
 * the calls can run in any order.
 */
package com.lanvovo.nucleus.android.ui.fragment;

import android.content.SharedPreferences;

import com.lanvovo.nucleus.android.control.ContactControl;
import com.lanvovo.nucleus.android.control.ConversationControl;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.tompoes.util.EventBus;

public final class ChatCaseCreateFragment_MembersInjector {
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
