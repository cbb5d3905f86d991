/*
 * Supplies the fully qualified UnavailabilityViewModel class name as a string through a static
 * method on a class that cannot be instantiated.
 */
package com.lanvovo.android.unavailability.ui.viewmodel;

public final class UnavailabilityViewModel_HiltModules$KeyModule {
  private UnavailabilityViewModel_HiltModules$KeyModule() {}

  public static String provide() {
    return "com.lanvovo.android.unavailability.ui.viewmodel.UnavailabilityViewModel";
  }
}
