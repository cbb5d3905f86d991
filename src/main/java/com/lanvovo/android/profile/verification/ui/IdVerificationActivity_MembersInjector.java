/*
 * Static setters that write a ProfileRepository, CountryRepository and LanvovoRepository into the
 * matching fields of an IdVerificationActivity. Each assigns its argument directly, so a null is
 * stored as given. The fields must be visible from this package.
 */
package com.lanvovo.android.profile.verification.ui;

import com.lanvovo.android.profile.repository.ProfileRepository;
import com.lanvovo.android.repository.CountryRepository;
import com.lanvovo.android.repository.LanvovoRepository;

public abstract class IdVerificationActivity_MembersInjector {
  public static void injectProfileRepository(IdVerificationActivity instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectCountryRepository(IdVerificationActivity instance,
      CountryRepository countryRepository) {
    instance.countryRepository = countryRepository;
  }

  public static void injectLanvovoRepository(IdVerificationActivity instance,
      LanvovoRepository lanvovoRepository) {
    instance.lanvovoRepository = lanvovoRepository;
  }
}
