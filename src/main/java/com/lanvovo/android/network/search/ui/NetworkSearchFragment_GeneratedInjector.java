/*
 * Declares the single method that injects dependencies into a NetworkSearchFragment.
 */
package com.lanvovo.android.network.search.ui;

public interface NetworkSearchFragment_GeneratedInjector {
  void injectNetworkSearchFragment(NetworkSearchFragment networkSearchFragment);
}
