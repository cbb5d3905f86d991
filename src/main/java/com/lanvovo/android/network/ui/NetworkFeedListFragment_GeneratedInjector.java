/*
 * Declares the single method that injects dependencies into a NetworkFeedListFragment.
 */
package com.lanvovo.android.network.ui;

public interface NetworkFeedListFragment_GeneratedInjector {
  void injectNetworkFeedListFragment(NetworkFeedListFragment networkFeedListFragment);
}
