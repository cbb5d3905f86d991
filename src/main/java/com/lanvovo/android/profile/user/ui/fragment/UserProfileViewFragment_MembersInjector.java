/*
 * Provides one static setter per @Inject field of UserProfileViewFragment, used by Hilt's
 * injection code. Each one assigns the fragment's package-private field directly, so this class
 * has to stay in the fragment's package. Each call replaces the field's current value.
 */
package com.lanvovo.android.profile.user.ui.fragment;

import com.lanvovo.android.Client;
import com.lanvovo.android.control.CryptoControl;
import com.lanvovo.android.repository.ContactRepository;
import com.lanvovo.android.util.EventBus;

public abstract class UserProfileViewFragment_MembersInjector {
  public static void injectEventBus(UserProfileViewFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectClient(UserProfileViewFragment instance, Client client) {
    instance.client = client;
  }

  public static void injectCryptoControl(UserProfileViewFragment instance,
      CryptoControl cryptoControl) {
    instance.cryptoControl = cryptoControl;
  }

  public static void injectContactRepository(UserProfileViewFragment instance,
      ContactRepository contactRepository) {
    instance.contactRepository = contactRepository;
  }
}
