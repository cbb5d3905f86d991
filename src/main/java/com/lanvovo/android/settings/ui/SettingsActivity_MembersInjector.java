/*
 * Static helper that writes a NotificationsHelper straight into a SettingsActivity's
 * notificationsHelper field, replacing whatever value that field already held.
 */
package com.lanvovo.android.settings.ui;

import com.lanvovo.android.notifications.helper.NotificationsHelper;

public abstract class SettingsActivity_MembersInjector {
  public static void injectNotificationsHelper(SettingsActivity instance,
      NotificationsHelper notificationsHelper) {
    instance.notificationsHelper = notificationsHelper;
  }
}
