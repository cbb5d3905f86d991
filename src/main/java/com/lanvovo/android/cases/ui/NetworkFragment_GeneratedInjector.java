package com.lanvovo.android.cases.ui;

/** Generated entry point for an {@link Fragment}. */
public interface NetworkFragment_GeneratedInjector {
  /**
   * Hilt entry point that injects this fragment.
   */
  void injectNetworkFragment(NetworkFragment networkFragment);
}
