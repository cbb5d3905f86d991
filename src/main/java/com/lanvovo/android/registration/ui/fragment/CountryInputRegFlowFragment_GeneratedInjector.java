/*
 * Declares the one method that fills the injected fields of a CountryInputRegFlowFragment
 * instance.
 */
package com.lanvovo.android.registration.ui.fragment;

public interface CountryInputRegFlowFragment_GeneratedInjector {
  void injectCountryInputRegFlowFragment(
      CountryInputRegFlowFragment countryInputRegFlowFragment);
}
