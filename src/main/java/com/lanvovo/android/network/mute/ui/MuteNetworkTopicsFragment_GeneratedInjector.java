/*
 * Declares the single method that injects dependencies into a MuteNetworkTopicsFragment.
 */
package com.lanvovo.android.network.mute.ui;

public interface MuteNetworkTopicsFragment_GeneratedInjector {
  void injectMuteNetworkTopicsFragment(MuteNetworkTopicsFragment muteNetworkTopicsFragment);
}
