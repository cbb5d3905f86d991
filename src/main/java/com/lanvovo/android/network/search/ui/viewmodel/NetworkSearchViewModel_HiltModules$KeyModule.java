/*
 * Returns the fully qualified NetworkSearchViewModel class name as a string key. The private
 * constructor prevents instances.
 */
package com.lanvovo.android.network.search.ui.viewmodel;

public final class NetworkSearchViewModel_HiltModules$KeyModule {
  private NetworkSearchViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {
    return "com.lanvovo.android.network.search.ui.viewmodel.NetworkSearchViewModel";
  }
}
