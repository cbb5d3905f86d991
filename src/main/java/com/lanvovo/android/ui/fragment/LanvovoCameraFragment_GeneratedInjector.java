package com.lanvovo.android.ui.fragment;

/**
 * Hilt entry point used to inject the fields of LanvovoCameraFragment.
 */
public interface LanvovoCameraFragment_GeneratedInjector {
  void injectLanvovoCameraFragment(LanvovoCameraFragment lanvovoCameraFragment);
}
