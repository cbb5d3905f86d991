/*
 * Returns the fully qualified MuteNetworkTopicsViewModel class name as a string key. The private
 * constructor prevents instances.
 */
package com.lanvovo.android.network.mute.ui;

public final class MuteNetworkTopicsViewModel_HiltModules$KeyModule {
  private MuteNetworkTopicsViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {
    return "com.lanvovo.android.network.mute.ui.MuteNetworkTopicsViewModel";
  }
}
