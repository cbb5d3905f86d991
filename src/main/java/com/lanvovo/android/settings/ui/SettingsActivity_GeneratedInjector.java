/*
 * Declares the one method a generated component uses to fill a SettingsActivity's dependencies;
 * Hilt_SettingsActivity.inject() calls it.
 */
package com.lanvovo.android.settings.ui;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
