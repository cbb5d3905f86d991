/*
 * Stores a NotificationsHelper directly in a MuteNetworkTopicsFragment field. That field must be
 * non-private and visible within this package, and the value is assigned without a null check.
 */
package com.lanvovo.android.network.mute.ui;

import com.lanvovo.android.notifications.helper.NotificationsHelper;

public abstract class MuteNetworkTopicsFragment_MembersInjector {
  public static void injectNotificationsHelper(MuteNetworkTopicsFragment instance,
      NotificationsHelper notificationsHelper) {
    instance.notificationsHelper = notificationsHelper;
  }
}
