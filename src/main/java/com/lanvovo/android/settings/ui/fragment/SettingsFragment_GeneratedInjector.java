/*
 * Hilt entry point that fills SettingsFragment's injected fields.
 */
package com.lanvovo.android.settings.ui.fragment;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
