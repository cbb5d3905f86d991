/*
 * Declares the one method that fills the injected fields of a BaseRegFlowFragment instance.
 */
package com.lanvovo.android.registration.ui.fragment;

public interface BaseRegFlowFragment_GeneratedInjector {
  void injectBaseRegFlowFragment(BaseRegFlowFragment baseRegFlowFragment);
}
