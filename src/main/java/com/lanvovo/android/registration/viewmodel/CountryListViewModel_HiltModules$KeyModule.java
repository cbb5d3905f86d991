/*
 * Holds one constant string naming a view model class, reachable only through a static method.
 */
package com.lanvovo.android.registration.viewmodel;

public final class CountryListViewModel_HiltModules$KeyModule {
  private CountryListViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {
    return "com.lanvovo.android.registration.viewmodel.CountryListViewModel";
  }
}
