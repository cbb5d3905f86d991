/*
 * Static setters that write a ProfileRepository, CountryRepository and LanvovoRepository into the
 * matching fields of a MedVerificationActivity. Each assigns its argument directly, so a null is
 * stored as given. The fields must be visible from this package.
 */
package com.lanvovo.android.profile.verification.ui;

import com.lanvovo.android.profile.repository.ProfileRepository;
import com.lanvovo.android.repository.CountryRepository;
import com.lanvovo.android.repository.LanvovoRepository;

public abstract class MedVerificationActivity_MembersInjector {
  public static void injectProfileRepository(MedVerificationActivity instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectCountryRepository(MedVerificationActivity instance,
      CountryRepository countryRepository) {
    instance.countryRepository = countryRepository;
  }

  public static void injectLanvovoRepository(MedVerificationActivity instance,
      LanvovoRepository lanvovoRepository) {
    instance.lanvovoRepository = lanvovoRepository;
  }
}
