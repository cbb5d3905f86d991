/*
 * Static setters that place the client, event bus, repository and crypto control directly into
 * MyProfileFragment's fields. Each one writes a single field, which stays unset until its setter
 * is called, and every such field must be visible within this package.
 */
package com.lanvovo.android.profile.user.ui.fragment;

import com.lanvovo.android.Client;
import com.lanvovo.android.control.CryptoControl;
import com.lanvovo.android.repository.LanvovoRepository;
import com.lanvovo.android.util.EventBus;

public abstract class MyProfileFragment_MembersInjector {
  public static void injectClient(MyProfileFragment instance, Client client) {
    instance.client = client;
  }

  public static void injectEventBus(MyProfileFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectLanvovoRepository(MyProfileFragment instance,
      LanvovoRepository lanvovoRepository) {
    instance.lanvovoRepository = lanvovoRepository;
  }

  public static void injectCryptoControl(MyProfileFragment instance,
      CryptoControl cryptoControl) {
    instance.cryptoControl = cryptoControl;
  }
}
