package com.lanvovo.android.settings.ui.viewmodel;

/**
 * Provides the key of the associated view model.
 */
public final class DiagnosticsViewModel_HiltModules$KeyModule {
  private DiagnosticsViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {
    // The fully qualified class name serves as the map key, so renaming or moving the class
    // changes the key.
    return "com.lanvovo.android.settings.ui.viewmodel.DiagnosticsViewModel";
  }
}
