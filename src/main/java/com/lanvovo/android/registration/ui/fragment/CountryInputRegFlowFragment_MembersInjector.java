/*
 * Stores the given CountryRepository straight into the fragment's countryRepository field; the
 * class keeps no state of its own.
 */
package com.lanvovo.android.registration.ui.fragment;

import com.lanvovo.android.repository.CountryRepository;

public final class CountryInputRegFlowFragment_MembersInjector {
  public static void injectCountryRepository(CountryInputRegFlowFragment instance,
      CountryRepository countryRepository) {
    instance.countryRepository = countryRepository;
  }
}
