/*
 * Returns the fully qualified NetworkDetailViewModel class name as a string key. The private
 * constructor prevents instances, leaving only the static method.
 */
package com.lanvovo.android.network.networkdetail.ui.viewmodel;

public final class NetworkDetailViewModel_HiltModules$KeyModule {
  private NetworkDetailViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {
    return "com.lanvovo.android.network.networkdetail.ui.viewmodel.NetworkDetailViewModel";
  }
}
