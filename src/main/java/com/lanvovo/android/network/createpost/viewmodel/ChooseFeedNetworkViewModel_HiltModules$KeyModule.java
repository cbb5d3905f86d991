/*
 * Returns the fully qualified ChooseFeedNetworkViewModel class name as a string key. The private
 * constructor prevents instances, so callers use only the static method.
 */
package com.lanvovo.android.network.createpost.viewmodel;

public final class ChooseFeedNetworkViewModel_HiltModules$KeyModule {
  private ChooseFeedNetworkViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {
    return "com.lanvovo.android.network.createpost.viewmodel.ChooseFeedNetworkViewModel";
  }
}
