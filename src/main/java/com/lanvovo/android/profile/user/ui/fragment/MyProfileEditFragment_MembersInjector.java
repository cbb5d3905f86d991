/*
 * Static setters that write each of five dependencies (the account, contact, crypto and media
 * controls plus the client) straight into MyProfileEditFragment's fields. Each setter touches only
 * its own field, so the setters can run in any order. The fragment sees none of these values until
 * the matching setter has run.
 */
package com.lanvovo.android.profile.user.ui.fragment;

import com.lanvovo.android.Client;
import com.lanvovo.android.control.AccountControl;
import com.lanvovo.android.control.ContactControl;
import com.lanvovo.android.control.CryptoControl;
import com.lanvovo.android.control.MediaControl;

public abstract class MyProfileEditFragment_MembersInjector {
  public static void injectAccountControl(MyProfileEditFragment instance,
      AccountControl accountControl) {
    instance.accountControl = accountControl;
  }

  public static void injectContactControl(MyProfileEditFragment instance,
      ContactControl contactControl) {
    instance.contactControl = contactControl;
  }

  public static void injectClient(MyProfileEditFragment instance, Client client) {
    instance.client = client;
  }

  public static void injectCryptoControl(MyProfileEditFragment instance,
      CryptoControl cryptoControl) {
    instance.cryptoControl = cryptoControl;
  }

  public static void injectMediaControl(MyProfileEditFragment instance,
      MediaControl mediaControl) {
    instance.mediaControl = mediaControl;
  }
}
