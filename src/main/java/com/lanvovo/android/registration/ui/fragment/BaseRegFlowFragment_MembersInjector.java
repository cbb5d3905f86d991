/*
 * Provides one static setter per injected dependency of BaseRegFlowFragment, each assigning the
 * given object directly to the matching field with no null check. The setters write the fields
 * directly, so those fields must stay visible within this package. Making one private or renaming
 * it breaks the matching setter. Each setter is independent, so the order of calls does not
 * matter.
 */
package com.lanvovo.android.registration.ui.fragment;

import android.content.SharedPreferences;

import com.lanvovo.android.Client;
import com.lanvovo.android.control.CryptoControl;
import com.lanvovo.android.control.RegistrationControl;
import com.lanvovo.android.registration.viewmodel.RegFlowViewModelFactory;

public abstract class BaseRegFlowFragment_MembersInjector {
  public static void injectClient(BaseRegFlowFragment instance, Client client) {
    instance.client = client;
  }

  public static void injectRegistrationControl(
      BaseRegFlowFragment instance, RegistrationControl registrationControl) {
    instance.registrationControl = registrationControl;
  }

  public static void injectSharedPreferences(
      BaseRegFlowFragment instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectCryptoControl(
      BaseRegFlowFragment instance, CryptoControl cryptoControl) {
    instance.cryptoControl = cryptoControl;
  }

  public static void injectViewModelFactory(
      BaseRegFlowFragment instance, RegFlowViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
