/*
 * Holds one constant string naming a view model class, given out by a static method; the class
 * itself cannot be instantiated.
 */
package com.lanvovo.android.search.ui.fragment.viewmodel;

public final class UnverifiedConfirmViewModel_HiltModules$KeyModule {
  private UnverifiedConfirmViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {
    return "com.lanvovo.android.search.ui.fragment.viewmodel.UnverifiedConfirmViewModel";
  }
}
