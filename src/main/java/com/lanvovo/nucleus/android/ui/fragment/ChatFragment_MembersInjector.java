/*
 * Static setters that Dagger's generated component calls to assign each of ChatFragment's
 * dependencies directly into its fields, one method per field. They only assign and check nothing,
 * so a null dependency is stored as is. Each method writes a distinct field, so the calls can run
 * in any order.
 */
package com.lanvovo.nucleus.android.ui.fragment;

import android.content.SharedPreferences;

import com.lanvovo.nucleus.android.Client;
import com.lanvovo.nucleus.android.control.AccountControl;
import com.lanvovo.nucleus.android.control.ContactControl;
import com.lanvovo.nucleus.android.control.ConversationControl;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.nucleus.android.control.PatientControl;
import com.lanvovo.nucleus.android.ui.util.ScreenNavigator;
import com.lanvovo.android.util.ExporterHelper;
import com.lanvovo.tompoes.util.EventBus;

public final class ChatFragment_MembersInjector {
  public static void injectScreenNavigator(ChatFragment instance,
      ScreenNavigator screenNavigator) {
    instance.screenNavigator = screenNavigator;
  }

  public static void injectClient(ChatFragment instance, Client client) {
    instance.client = client;
  }

  public static void injectAccountControl(ChatFragment instance,
      AccountControl accountControl) {
    instance.accountControl = accountControl;
  }

  public static void injectContactControl(ChatFragment instance,
      ContactControl contactControl) {
    instance.contactControl = contactControl;
  }

  public static void injectConversationControl(ChatFragment instance,
      ConversationControl conversationControl) {
    instance.conversationControl = conversationControl;
  }

  public static void injectMediaControl(ChatFragment instance, MediaControl mediaControl) {
    instance.mediaControl = mediaControl;
  }

  public static void injectSharedPreferences(ChatFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  /**
   * ChatPdfExportTask reads this field from the fragment to write the PDF, so it must be injected
   * before an export runs.
   */
  public static void injectExporterHelper(ChatFragment instance, ExporterHelper exporterHelper) {
    instance.exporterHelper = exporterHelper;
  }

  public static void injectEventBus(ChatFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectPatientControl(ChatFragment instance,
      PatientControl patientControl) {
    instance.patientControl = patientControl;
  }
}
