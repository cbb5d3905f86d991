/*
 * Static helpers that each assign one dependency straight onto an OldSettingsFragment field.
 * Because they write the fields directly, those fields cannot be private. Each setter is
 * independent, so no call order is needed, and the values are stored without checks.
 */
package com.lanvovo.android.settings.ui.fragment;

import android.content.SharedPreferences;

import com.lanvovo.android.Client;
import com.lanvovo.android.notifications.helper.NotificationsHelper;
import com.lanvovo.android.security.repository.SecurityRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public abstract class OldSettingsFragment_MembersInjector {
  public static void injectClient(OldSettingsFragment instance, Client client) {
    instance.client = client;
  }

  public static void injectNotificationsHelper(OldSettingsFragment instance,
      NotificationsHelper notificationsHelper) {
    instance.notificationsHelper = notificationsHelper;
  }

  public static void injectSharedPreferences(OldSettingsFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectSecurityRepository(OldSettingsFragment instance,
      SecurityRepository securityRepository) {
    instance.securityRepository = securityRepository;
  }
}
