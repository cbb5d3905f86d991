/*
 * Declares the call through which a MainTabHolderFragment receives its injected members.
 */
package com.lanvovo.android.core.ui.fragment;

public interface MainTabHolderFragment_GeneratedInjector {
  void injectMainTabHolderFragment(MainTabHolderFragment mainTabHolderFragment);
}
