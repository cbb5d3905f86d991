/*
 * Declares the one method that injects dependencies into an OldSettingsFragment.
 */
package com.lanvovo.android.settings.ui.fragment;

public interface OldSettingsFragment_GeneratedInjector {
  void injectOldSettingsFragment(OldSettingsFragment oldSettingsFragment);
}
