/*
 * Returns a fixed string naming a view model class; the private constructor blocks instantiation.
 */
package com.lanvovo.android.search.ui.viewmodel;

public final class NetworkSearchViewModel_HiltModules$KeyModule {
  private NetworkSearchViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {
    return "com.lanvovo.android.search.ui.viewmodel.NetworkSearchViewModel";
  }
}
