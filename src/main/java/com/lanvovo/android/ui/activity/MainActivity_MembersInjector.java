/*
 * Assigns MainActivity's dependencies one field at a time through static setters. Each setter
 * takes the activity and a value and writes the value straight into a field, so those fields must
 * be visible to this package and must be filled before the activity first reads them. Nothing is
 * checked: a null is stored as given, and a second call replaces the earlier instance.
 */
package com.lanvovo.android.ui.activity;

import android.content.SharedPreferences;
import com.lanvovo.android.ActiveClientLifecycleObserver;
import com.lanvovo.android.Client;
import com.lanvovo.android.call.data.repository.CallControl;
import com.lanvovo.android.cases.common.data.repository.CasesRepository;
import com.lanvovo.android.chat.data.repository.ConversationControl;
import com.lanvovo.android.control.AccountControl;
import com.lanvovo.android.control.CloudControl;
import com.lanvovo.android.notifications.helper.NotificationsHelper;
import com.lanvovo.android.repository.ContactRepository;
import com.lanvovo.android.repository.LanvovoRepository;
import com.lanvovo.android.settings.repository.FeaturesRepository;
import com.lanvovo.android.util.EventBus;

/**
 * Keeps no state; because every method is static and takes the instance, one helper serves any
 * number of activities, and the setters can run in any order.
 */
public final class MainActivity_MembersInjector {
  public static void injectClient(MainActivity instance, Client client) {
    instance.client = client;
  }

  public static void injectConversationControl(MainActivity instance, ConversationControl conversationControl) {
    instance.conversationControl = conversationControl;
  }

  public static void injectAccountControl(MainActivity instance, AccountControl accountControl) {
    instance.accountControl = accountControl;
  }

  public static void injectEventBus(MainActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectCloudControl(MainActivity instance, CloudControl cloudControl) {
    instance.cloudControl = cloudControl;
  }

  public static void injectCallControl(MainActivity instance, CallControl callControl) {
    instance.callControl = callControl;
  }

  public static void injectNotificationsHelper(MainActivity instance, NotificationsHelper notificationsHelper) {
    instance.notificationsHelper = notificationsHelper;
  }

  public static void injectActiveClientLifecycleObserver(MainActivity instance, ActiveClientLifecycleObserver activeClientLifecycleObserver) {
    instance.activeClientLifecycleObserver = activeClientLifecycleObserver;
  }

  /**
   * Each setter touches only its own field, so filling one dependency never disturbs another that
   * is already set.
   */
  public static void injectFeaturesRepository(MainActivity instance, FeaturesRepository featuresRepository) {
    instance.featuresRepository = featuresRepository;
  }

  public static void injectLanvovoRepository(MainActivity instance, LanvovoRepository lanvovoRepository) {
    instance.lanvovoRepository = lanvovoRepository;
  }

  public static void injectContactRepository(MainActivity instance, ContactRepository contactRepository) {
    instance.contactRepository = contactRepository;
  }

  public static void injectCasesRepository(MainActivity instance, CasesRepository casesRepository) {
    instance.casesRepository = casesRepository;
  }

  /**
   * The activity keeps a reference to exactly the instance passed in, since the setter takes no
   * copy.
   */
  public static void injectSharedPreferences(MainActivity instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
