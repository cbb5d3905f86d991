/*
 * Static setters, one per injected field, that write each dependency straight into the push repair
 * fragment's lateinit fields, which therefore have to be non-private.
 */
package com.lanvovo.android.ui.fragment;

import android.content.SharedPreferences;

import com.lanvovo.android.chat.data.repository.ConversationControl;
import com.lanvovo.android.client.push.helper.PushHelper;
import com.lanvovo.android.control.AccountControl;
import com.lanvovo.android.control.ContactControl;
import com.lanvovo.android.notifications.repository.NotificationsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushRepairStatusFragment_MembersInjector {
  // Each setter overwrites its field every time it is called; no null check is made here.
  public static void injectAccountControl(PushRepairStatusFragment instance,
      AccountControl accountControl) {
    instance.accountControl = accountControl;
  }

  // The push helper set here is the one the fragment uses to refresh the token and send the push
  // destination.
  public static void injectPushHelper(PushRepairStatusFragment instance, PushHelper pushHelper) {
    instance.pushHelper = pushHelper;
  }

  public static void injectContactControl(PushRepairStatusFragment instance,
      ContactControl contactControl) {
    instance.contactControl = contactControl;
  }

  public static void injectConversationControl(PushRepairStatusFragment instance,
      ConversationControl conversationControl) {
    instance.conversationControl = conversationControl;
  }

  // The preferences set here are the ones the fragment reads and rewrites for the new-message
  // setting.
  public static void injectSharedPreferences(PushRepairStatusFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectNotificationsRepository(PushRepairStatusFragment instance,
      NotificationsRepository notificationsRepository) {
    instance.notificationsRepository = notificationsRepository;
  }
}
