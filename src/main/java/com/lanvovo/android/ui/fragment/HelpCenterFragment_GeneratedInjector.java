/*
 * Declares the one method that receives a HelpCenterFragment for dependency injection.
 */
package com.lanvovo.android.ui.fragment;

public interface HelpCenterFragment_GeneratedInjector {
  void injectHelpCenterFragment(HelpCenterFragment HelpCenterFragment);
}
