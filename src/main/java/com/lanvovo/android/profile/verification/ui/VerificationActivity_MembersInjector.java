/*
 * Static setters that write a ScreenNavigator, a ProfileRepository or a BrisatraRepository
 * straight into the matching field of a VerificationActivity. Nothing is checked or copied; each
 * call replaces the field's current value, so they may run in any order.
 */
package com.lanvovo.android.profile.verification.ui;

import com.lanvovo.android.repository.ProfileRepository;
import com.lanvovo.android.brisatra.repository.BrisatraRepository;
import com.lanvovo.nucleus.android.ui.util.ScreenNavigator;

public final class VerificationActivity_MembersInjector {
  public static void injectScreenNavigator(VerificationActivity instance,
      ScreenNavigator screenNavigator) {
    // The field must be accessible from this package, so it cannot be private.
    instance.screenNavigator = screenNavigator;
  }

  public static void injectProfileRepository(VerificationActivity instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectBrisatraRepository(VerificationActivity instance,
      BrisatraRepository brisatraRepository) {
    instance.brisatraRepository = brisatraRepository;
  }
}
