/*
 * Declares a single method that takes an UnavailabilityStatusBottomSheetFragment, for an
 * implementing class to inject it.
 */
package com.lanvovo.android.unavailability.ui;

public interface UnavailabilityStatusBottomSheetFragment_GeneratedInjector {
  void injectUnavailabilityStatusBottomSheetFragment(
      UnavailabilityStatusBottomSheetFragment unavailabilityStatusBottomSheetFragment);
}
