/*
 * Static setters that write each dependency into the matching public field of a
 * BaseConversationsFragment, one method per @Inject field. They only assign, with no null check
 * and no required order, so each field holds whatever the last call passed in.
 */
package com.lanvovo.android.ui.fragment;

import com.lanvovo.android.Client;
import com.lanvovo.android.control.AccountControl;
import com.lanvovo.android.control.ContactControl;
import com.lanvovo.android.chat.data.repository.ConversationControl;
import com.lanvovo.nucleus.android.control.PatientControl;
import com.lanvovo.nucleus.android.ui.util.ScreenNavigator;
import com.lanvovo.tompoes.util.EventBus;

/**
 * These direct assignments need the fields to stay visible from this package; making them private
 * would stop this class from compiling.
 */
public final class BaseConversationsFragment_MembersInjector {
  public static void injectPatientControl(BaseConversationsFragment instance,
      PatientControl patientControl) {
    instance.patientControl = patientControl;
  }

  public static void injectConversationControl(BaseConversationsFragment instance,
      ConversationControl conversationControl) {
    instance.conversationControl = conversationControl;
  }

  public static void injectContactControl(BaseConversationsFragment instance,
      ContactControl contactControl) {
    instance.contactControl = contactControl;
  }

  public static void injectAccountControl(BaseConversationsFragment instance,
      AccountControl accountControl) {
    instance.accountControl = accountControl;
  }

  public static void injectClient(BaseConversationsFragment instance, Client client) {
    instance.client = client;
  }

  public static void injectEventBus(BaseConversationsFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectScreenNavigator(BaseConversationsFragment instance,
      ScreenNavigator screenNavigator) {
    instance.screenNavigator = screenNavigator;
  }
}
