/*
 * Sets the five injected fields of ContactsPickerFragment: the contact, conversation and account
 * controls, the client and the event bus. Each static method assigns one argument directly to the
 * matching field. There is no shared state and no required order. A repeated call overwrites the
 * field, and a null argument is stored without complaint.
 */
package com.lanvovo.android.ui.fragment;

import com.lanvovo.android.Client;
import com.lanvovo.android.chat.data.repository.ConversationControl;
import com.lanvovo.android.control.AccountControl;
import com.lanvovo.android.control.ContactControl;
import com.lanvovo.android.util.EventBus;

public abstract class ContactsPickerFragment_MembersInjector {
  public static void injectContactControl(ContactsPickerFragment instance,
      ContactControl contactControl) {
    instance.contactControl = contactControl;
  }

  public static void injectConversationControl(ContactsPickerFragment instance,
      ConversationControl conversationControl) {
    instance.conversationControl = conversationControl;
  }

  public static void injectAccountControl(ContactsPickerFragment instance,
      AccountControl accountControl) {
    instance.accountControl = accountControl;
  }

  public static void injectClient(ContactsPickerFragment instance, Client client) {
    instance.client = client;
  }

  public static void injectEventBus(ContactsPickerFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
