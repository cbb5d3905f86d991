/*
 * Five static setters, one for each dependency the terms dialog receives, each writing its
 * argument straight onto the matching field of the given fragment. None reads another field, so
 * their call order does not matter. A repeated call simply overwrites the earlier value.
 */
package com.lanvovo.android.registration.ui.dialog;

import android.content.SharedPreferences;

import com.lanvovo.android.Client;
import com.lanvovo.android.control.CryptoControl;
import com.lanvovo.android.control.RegistrationControl;
import com.lanvovo.android.registration.viewmodel.RegFlowViewModelFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public abstract class TermsDialogFragment_MembersInjector {
  // Plain assignment with no check, so a null client is stored as is.
  public static void injectClient(TermsDialogFragment instance, Client client) {
    instance.client = client;
  }

  public static void injectRegistrationControl(TermsDialogFragment instance,
      RegistrationControl registrationControl) {
    instance.registrationControl = registrationControl;
  }

  public static void injectSharedPreferences(TermsDialogFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectCryptoControl(TermsDialogFragment instance,
      CryptoControl cryptoControl) {
    instance.cryptoControl = cryptoControl;
  }

  public static void injectViewModelFactory(TermsDialogFragment instance,
      RegFlowViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
