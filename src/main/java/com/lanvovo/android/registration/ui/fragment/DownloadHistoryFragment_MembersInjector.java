/*
 * Holds static setters that assign a RegistrationControl and a Client directly into a
 * DownloadHistoryFragment's package-visible fields, with no null check.
 */
package com.lanvovo.android.registration.ui.fragment;

import com.lanvovo.android.Client;
import com.lanvovo.android.control.RegistrationControl;

public abstract class DownloadHistoryFragment_MembersInjector {
  public static void injectRegistrationControl(
      DownloadHistoryFragment instance, RegistrationControl registrationControl) {
    instance.registrationControl = registrationControl;
  }

  public static void injectClient(DownloadHistoryFragment instance, Client client) {
    instance.client = client;
  }
}
