/*
 * Type the generated component uses to inject a NotificationsDialogFragment.
 */
package com.lanvovo.android.registration.ui.dialog;

public interface NotificationsDialogFragment_GeneratedInjector {
  void injectNotificationsDialogFragment(
      NotificationsDialogFragment notificationsDialogFragment);
}
