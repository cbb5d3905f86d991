/*
 * Declares the single method that injects dependencies into a ChooseNetworkTopicFragment.
 */
package com.lanvovo.android.network.createpost.ui;

public interface ChooseNetworkTopicFragment_GeneratedInjector {
  void injectChooseNetworkTopicFragment(ChooseNetworkTopicFragment chooseNetworkTopicFragment);
}
