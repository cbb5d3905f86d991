/*
 * Declares the single method that injects dependencies into a NetworkDetailFragment.
 */
package com.lanvovo.android.network.networkdetail.ui;

public interface NetworkDetailFragment_GeneratedInjector {
  void injectNetworkDetailFragment(NetworkDetailFragment networkDetailFragment);
}
