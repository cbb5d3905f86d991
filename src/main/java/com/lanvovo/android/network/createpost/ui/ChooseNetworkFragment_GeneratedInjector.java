/*
 * Declares the single method that injects dependencies into a ChooseNetworkFragment.
 */
package com.lanvovo.android.network.createpost.ui;

public interface ChooseNetworkFragment_GeneratedInjector {
  void injectChooseNetworkFragment(ChooseNetworkFragment chooseNetworkFragment);
}
