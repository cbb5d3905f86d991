/*
 * Supplies the fully qualified view model class name as a string key; the private constructor
 * prevents instances.
 */
package com.lanvovo.android.privacysettings;

public final class PrivacySettingsDialogViewModel_HiltModules$KeyModule {
  private PrivacySettingsDialogViewModel_HiltModules$KeyModule() {}

  public static String provide() {
    return "com.lanvovo.android.privacysettings.PrivacySettingsDialogViewModel";
  }
}
