/*
 * Static helper that assigns a GuardianActivity's SecurityRepository field during dependency
 * injection.
 */
package com.lanvovo.android.security.screenguardian.ui;

import com.lanvovo.android.security.repository.SecurityRepository;

import dagger.internal.InjectedFieldSignature;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class GuardianActivity_MembersInjector {
  @InjectedFieldSignature("com.lanvovo.android.security.screenguardian.ui.GuardianActivity.securityRepository")
  public static void injectSecurityRepository(GuardianActivity instance,
      SecurityRepository securityRepository) {
    // Writes the field directly, which is possible because the field is package-private.
    instance.securityRepository = securityRepository;
  }
}
