/*
 * Static helpers that each store one dependency (registration control, crypto control, client,
 * security repository) directly into a PinGuardianFragment field. Because they assign fields
 * directly, those fields can't be private, and the helpers need no order among them.
 */
package com.lanvovo.android.security.screenguardian.ui.fragment;

import com.lanvovo.android.Client;
import com.lanvovo.android.control.CryptoControl;
import com.lanvovo.android.control.RegistrationControl;
import com.lanvovo.android.security.repository.SecurityRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public abstract class PinGuardianFragment_MembersInjector {
  // Plain assignment: a null argument is stored as is, and a second call replaces the earlier
  // value.
  public static void injectRegistrationControl(PinGuardianFragment instance,
      RegistrationControl registrationControl) {
    instance.registrationControl = registrationControl;
  }

  public static void injectCryptoControl(PinGuardianFragment instance, CryptoControl cryptoControl) {
    instance.cryptoControl = cryptoControl;
  }

  public static void injectClient(PinGuardianFragment instance, Client client) {
    instance.client = client;
  }

  public static void injectSecurityRepository(PinGuardianFragment instance,
      SecurityRepository securityRepository) {
    instance.securityRepository = securityRepository;
  }
}
