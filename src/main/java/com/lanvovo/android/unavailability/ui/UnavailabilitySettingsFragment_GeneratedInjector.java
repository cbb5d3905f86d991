/*
 * Declares a single method that takes an UnavailabilitySettingsFragment, for an implementing class
 * to inject it.
 */
package com.lanvovo.android.unavailability.ui;

public interface UnavailabilitySettingsFragment_GeneratedInjector {
  void injectUnavailabilitySettingsFragment(UnavailabilitySettingsFragment unavailabilitySettingsFragment);
}
