package com.lanvovo.android.settings.ui.viewmodel;

/**
 * Provides the key of the associated view model.
 */
public final class SettingsViewModel_HiltModules$KeyModule {
  private SettingsViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {
    // The fully qualified class name serves as the map key, so renaming or moving the class
    // changes the key.
    return "com.lanvovo.android.settings.ui.viewmodel.SettingsViewModel";
  }
}
