/*
 * Returns a fixed string naming the view model class; the private constructor stops anyone
 * creating instances.
 */
package com.lanvovo.android.registration.viewmodel;

public final class DoctolibWelcomeViewModel_HiltModules$KeyModule {
  private DoctolibWelcomeViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {
    return "com.lanvovo.android.registration.viewmodel.DoctolibWelcomeViewModel";
  }
}
