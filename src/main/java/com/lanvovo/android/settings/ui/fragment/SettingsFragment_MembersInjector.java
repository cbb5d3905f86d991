/*
 * Static setters, one per dependency, each assign a single field of a SettingsFragment. Because
 * every setter writes a different field, they can be called in any order, and the fields must be
 * visible from this package for the direct writes to compile. Each is a plain assignment with no
 * checks, so a null argument leaves the field null.
 */
package com.lanvovo.android.settings.ui.fragment;

import android.content.SharedPreferences;

import com.lanvovo.android.notifications.helper.NotificationsHelper;
import com.lanvovo.android.Client;
import com.lanvovo.android.control.AccountControl;
import com.lanvovo.android.control.CloudControl;
import com.lanvovo.nucleus.android.control.DiagnosticsControl;
import com.lanvovo.nucleus.android.ui.util.ScreenNavigator;

public final class SettingsFragment_MembersInjector {
  /**
   * Writes the argument as given; calling a setter again replaces the earlier value.
   */
  public static void injectClient(SettingsFragment instance, Client client) {
    instance.client = client;
  }

  public static void injectNotificationsHelper(SettingsFragment instance,
      NotificationsHelper notificationsHelper) {
    instance.notificationsHelper = notificationsHelper;
  }

  public static void injectSharedPreferences(SettingsFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectAccountControl(SettingsFragment instance,
      AccountControl accountControl) {
    instance.accountControl = accountControl;
  }

  public static void injectCloudControl(SettingsFragment instance, CloudControl cloudControl) {
    instance.cloudControl = cloudControl;
  }

  public static void injectScreenNavigator(SettingsFragment instance,
      ScreenNavigator screenNavigator) {
    instance.screenNavigator = screenNavigator;
  }

  public static void injectDiagnosticsControl(SettingsFragment instance,
      DiagnosticsControl diagnosticsControl) {
    instance.diagnosticsControl = diagnosticsControl;
  }
}
