/*
 * Returns the fully qualified NetworkListViewModel class name as a string key. The private
 * constructor prevents instances.
 */
package com.lanvovo.android.network.ui.viewmodel;

public final class NetworkListViewModel_HiltModules$KeyModule {
  private NetworkListViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {
    return "com.lanvovo.android.network.ui.viewmodel.NetworkListViewModel";
  }
}
