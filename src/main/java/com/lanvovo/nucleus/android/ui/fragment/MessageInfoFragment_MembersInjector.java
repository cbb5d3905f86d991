/*
 * Static helpers, each assigning one dependency to the matching public @Inject field of a
 * MessageInfoFragment, with no check on the value passed.
 */
package com.lanvovo.nucleus.android.ui.fragment;

import com.lanvovo.nucleus.android.Client;
import com.lanvovo.nucleus.android.control.AccountControl;
import com.lanvovo.nucleus.android.control.ContactControl;
import com.lanvovo.nucleus.android.control.ConversationControl;
import com.lanvovo.tompoes.util.EventBus;

public final class MessageInfoFragment_MembersInjector {
  public static void injectAccountControl(MessageInfoFragment instance,
      AccountControl accountControl) {
    instance.accountControl = accountControl;
  }

  public static void injectContactControl(MessageInfoFragment instance,
      ContactControl contactControl) {
    instance.contactControl = contactControl;
  }

  public static void injectConversationControl(MessageInfoFragment instance,
      ConversationControl conversationControl) {
    instance.conversationControl = conversationControl;
  }

  public static void injectClient(MessageInfoFragment instance, Client client) {
    instance.client = client;
  }

  /**
   * eventBus must be set before onResume, which registers on it; loadData's background task uses
   * the controls and the client.
   */
  public static void injectEventBus(MessageInfoFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
